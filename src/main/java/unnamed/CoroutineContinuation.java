/*
 * Continuation frame that, when resumed, keeps the result, flags its label and hands itself back
 * to the holder's validateTokenSafely so that work can carry on.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationFrame
{
    public Object result;
    public int label;
    public final MultiTypeHolder holder;
    
    public CoroutineContinuation(final MultiTypeHolder holder, final ContinuationFrame continuation) {
        super(continuation);
        this.holder = holder;
    }
    
    @Override
    public final Object resumeWithResult(final Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 2 becomes 0x80000002 and the lower step bits are
        // kept for the resumed call to read.
        this.label |= Integer.MIN_VALUE;
        return this.holder.validateTokenSafely(null, this);
    }
}

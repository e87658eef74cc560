// Stands in for the compiled continuation of GzipJsonPoster.postJson (kotlin ContinuationImpl with label and result).
// vw5.d never suspends, so nothing resumes it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostJsonContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public PostJsonContinuation(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        throw new IllegalStateException("postJson does not suspend");
    }
}

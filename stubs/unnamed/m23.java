// Stands in for the compiled continuation of UiUtils.waitUntilTimestamp (kotlin ContinuationImpl): w = the state, x =
// the offset ref, y = the result, z = the label; a resume re-enters the function with itself.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class m23 extends ContinuationImpl {
    public y23 w;
    public Ref.FloatRef x;
    public Object y;
    public int z;

    public m23(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        y = result;
        z |= Integer.MIN_VALUE;
        return UiUtils.INSTANCE.waitUntilTimestamp(w, 0L, this);
    }
}

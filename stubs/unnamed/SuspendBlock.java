// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a compiled suspend lambda (SuspendBlock).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements ContinuationRef {
    protected SuspendBlock(int arity, ContinuationRef completion) {
        super(arity, completion);
    }

    public abstract ContinuationRef create(ContinuationRef completion, Object value);

    /**
     * Kotlin calls this form; subclasses instead implement create above, given a
     * ContinuationRef-wrapped completion.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(ContinuationRef.of((Continuation<Object>) completion), value);
    }
}

// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated member names: o = invokeSuspend,
// m = create (the Kotlin files' layer; SuspendBlock is the Java files' layer).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class wi3 extends SuspendLambdaBridge {
    protected wi3(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object o(Object result);

    public abstract Continuation<Object> m(Continuation<Object> completion, Object value);

    @Override
    protected final Object resume(Object raw) {
        return o(raw);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) m((Continuation<Object>) completion, value);
    }
}

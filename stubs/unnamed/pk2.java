// Stands in for the scroll block of UiUtils.waitUntilTimestamp (pk2): stores the amount's component along the scroll
// axis in the float ref.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class pk2 implements f71 {
    private final y23 state;
    private final long amount;
    private final Ref.FloatRef offset;

    public pk2(y23 state, long amount, Ref.FloatRef offset, Continuation<?> continuation) {
        this.state = state;
        this.amount = amount;
        this.offset = offset;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        offset.element = state.h(amount);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kind 17: the home screen's free-session timer effect, launched whenever "a free session is running" (ON and not
 * premium) changes: when one starts, the session's start time becomes now, so the 30-minute bar fills from empty.
 */
public final class q implements f71 {
    private final DayPhase status;
    private final nf3 premiumState;
    private final mh2 sessionStart;
    private final byte kind;

    public q(DayPhase status, nf3 premiumState, mh2 sessionStart, Continuation<?> continuation, byte kind) {
        this.status = status;
        this.premiumState = premiumState;
        this.sessionStart = sessionStart;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        if (kind != 17) {
            throw new IllegalStateException("q kind " + kind);
        }
        if (status == DayPhase.ON && !(Boolean) premiumState.getValue()) {
            sessionStart.setValue(System.currentTimeMillis());
        }
        return Unit.INSTANCE;
    }
}

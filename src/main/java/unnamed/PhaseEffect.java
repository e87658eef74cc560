package unnamed;

import kotlin.Unit;

/**
 * The effect AppHelpers.ConnectionPanel launches whenever ON is entered or left (kind 3). It holds only the phase, and
 * nothing in the app says what it does with it, so it ends at once without acting.
 */
public final class PhaseEffect implements f71 {
    private final DayPhase phase;
    private final byte kind;

    public PhaseEffect(DayPhase phase, ContinuationRef completion, byte kind) {
        this.phase = phase;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        if (kind != 3) {
            throw new IllegalStateException("PhaseEffect kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

// Restart block of AppHelpers.StatusHeader: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class StatusHeaderRestart implements f71 {
    private final DayPhase phase;
    private final Long remaining;
    private final boolean isDisconnecting;
    private final int changed;

    public StatusHeaderRestart(DayPhase phase, Long remaining, boolean isDisconnecting, int changed) {
        this.phase = phase;
        this.remaining = remaining;
        this.isDisconnecting = isDisconnecting;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        AppHelpers.StatusHeader(phase, remaining, isDisconnecting, c, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}

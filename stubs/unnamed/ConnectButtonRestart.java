// Restart block of AppHelpers.ConnectButton: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class ConnectButtonRestart implements f71 {
    private final DayPhase phase;
    private final boolean isDisconnecting;
    private final Float level;
    private final p61 onClick;
    private final int changed;
    private final byte kind;

    public ConnectButtonRestart(DayPhase phase, boolean isDisconnecting, Float level, p61 onClick, int changed, byte kind) {
        this.phase = phase;
        this.isDisconnecting = isDisconnecting;
        this.level = level;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 0:
                AppHelpers.ConnectButton(phase, isDisconnecting, level, onClick, c, changed | 1);
                break;
            default:
                throw new IllegalStateException("ConnectButtonRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}

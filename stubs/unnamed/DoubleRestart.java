// Restart block of AppHelpers.SpeedText (0): composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class DoubleRestart implements f71 {
    private final double value;
    private final int changed;
    private final byte kind;

    public DoubleRestart(double value, int changed, byte kind) {
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 0:
                AppHelpers.SpeedText(value, c, changed | 1);
                break;
            default:
                throw new IllegalStateException("DoubleRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}

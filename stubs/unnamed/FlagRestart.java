// Restart block of AppHelpers.SpeedStats (0) or ConnectionPanel (1): composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class FlagRestart implements f71 {
    private final boolean flag;
    private final int changed;
    private final byte kind;

    public FlagRestart(boolean flag, int changed, byte kind) {
        this.flag = flag;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 0:
                AppHelpers.SpeedStats(flag, c, changed | 1);
                break;
            case 1:
                AppHelpers.ConnectionPanel(flag, c, changed | 1);
                break;
            default:
                throw new IllegalStateException("FlagRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}

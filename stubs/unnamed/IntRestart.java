// Restart block of AppHelpers.LoadingDots (1) or Divider (2): composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class IntRestart implements f71 {
    private final int changed;
    private final byte kind;

    public IntRestart(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 1:
                AppHelpers.LoadingDots(changed | 1, c);
                break;
            case 2:
                AppHelpers.Divider(changed | 1, c);
                break;
            default:
                throw new IllegalStateException("IntRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}

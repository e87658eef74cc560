// Restart block of AppHelpers.AppHeader (2): composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class HeaderRestart implements f71 {
    private final boolean premium;
    private final p61 onPremiumClick;
    private final int changed;
    private final byte kind;

    public HeaderRestart(boolean premium, p61 onPremiumClick, int changed, byte kind) {
        this.premium = premium;
        this.onPremiumClick = onPremiumClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 2:
                AppHelpers.AppHeader(premium, onPremiumClick, c, changed | 1);
                break;
            default:
                throw new IllegalStateException("HeaderRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}

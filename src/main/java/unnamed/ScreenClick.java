package unnamed;

/**
 * The bottom bar's item clicks: each writes its screen into the current-screen state (a j72 holding a ScreenKind).
 * Kind 22 HOME, 23 STATS, 24 PREMIUM, 25 SETTINGS, 26 ACCOUNT.
 */
public final class ScreenClick implements ClickAction {
    private final j72 screen;
    private final byte kind;

    public ScreenClick(j72 screen, byte kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object a() {
        ScreenKind target;
        switch (kind) {
            case 22:
                target = ScreenKind.HOME;
                break;
            case 23:
                target = ScreenKind.STATS;
                break;
            case 24:
                target = ScreenKind.PREMIUM;
                break;
            case 25:
                target = ScreenKind.SETTINGS;
                break;
            case 26:
                target = ScreenKind.ACCOUNT;
                break;
            default:
                throw new IllegalStateException("ScreenClick kind " + kind);
        }
        screen.setValue(target);
        return UnitValue.INSTANCE;
    }
}

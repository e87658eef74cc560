// Restart block of AppHelpers.SessionTimer: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class SessionTimerRestart implements f71 {
    private final VpnController controller;
    private final int changed;

    public SessionTimerRestart(VpnController controller, int changed) {
        this.controller = controller;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        AppHelpers.SessionTimer(controller, c, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}

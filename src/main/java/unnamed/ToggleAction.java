package unnamed;

import kotlin.Unit;

/**
 * The pill of AppHelpers.SessionTimer (kind 2): while the free session runs it asks for the upgrade paywall (go
 * premium); once the free time is over, for the free-time-over paywall (watch an ad).
 */
public final class ToggleAction implements p61 {
    private final byte kind;
    private final VpnController controller;
    private final boolean running;

    public ToggleAction(byte kind, VpnController controller, boolean running) {
        this.kind = kind;
        this.controller = controller;
        this.running = running;
    }

    @Override
    public Object a() {
        if (kind != 2) {
            throw new IllegalStateException("ToggleAction kind " + kind);
        }
        controller.getPaywallReason().setValue(running ? PaywallReason.UPGRADE : PaywallReason.FREE_TIME_OVER);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** The home header's premium click (kind 0): a user who is not premium is sent to the paywall to upgrade. */
public final class ac1 implements p61 {
    private final VpnController controller;
    private final j72 premiumState;
    private final byte kind;

    public ac1(VpnController controller, j72 premiumState, byte kind) {
        this.controller = controller;
        this.premiumState = premiumState;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 0) {
            throw new IllegalStateException("ac1 kind " + kind);
        }
        if (!(Boolean) premiumState.getValue()) {
            controller.getPaywallReason().setValue(PaywallReason.UPGRADE);
        }
        return Unit.INSTANCE;
    }
}

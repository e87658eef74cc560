package unnamed;

import kotlin.Unit;

/** Kind 2: a recent location picked on the home screen becomes the controller's location. */
public final class mn implements r61 {
    private final VpnController controller;
    private final byte kind;

    public mn(VpnController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object location) {
        if (kind != 2) {
            throw new IllegalStateException("mn kind " + kind);
        }
        controller.selectLocation((LocationInfo) location);
        return Unit.INSTANCE;
    }
}

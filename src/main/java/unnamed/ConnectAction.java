package unnamed;

/** The connection panel's Connect button (kind 2): a tap on the controller, which connects or disconnects by the tunnel's state. */
public final class ConnectAction implements ClickAction {
    private final VpnController controller;
    private final byte kind;

    public ConnectAction(VpnController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 2) {
            throw new IllegalStateException("ConnectAction kind " + kind);
        }
        controller.hitTap();
        return UnitValue.INSTANCE;
    }
}

package unnamed;

/**
 * The connection panel's Retry button (kind 1): a retry of the launch (the other controller version's retryLaunch).
 * The panel's state holder counts the launches: one more runs the controller's launch again (AppContent).
 */
public final class RetryAction implements ClickAction {
    private final VpnController controller;
    private final j72 stateHolder;
    private final byte kind;

    public RetryAction(VpnController controller, j72 stateHolder, byte kind) {
        this.controller = controller;
        this.stateHolder = stateHolder;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 1) {
            throw new IllegalStateException("RetryAction kind " + kind);
        }
        stateHolder.setValue((Integer) stateHolder.getValue() + 1);
        return UnitValue.INSTANCE;
    }
}

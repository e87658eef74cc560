/*
 * Wraps an ActionTarget as a no-argument action that calls perform() and returns
 * UnitValue.INSTANCE. The actionType byte picks a switch branch, and every branch calls perform().
 */
package unnamed;

public final class DeferredAction implements Action0 {
    public final byte actionType;
    public final ActionTarget target;

    public DeferredAction(ActionTarget actionTarget, byte b) {
        this.actionType = b;
        this.target = actionTarget;
    }

    @Override // unnamed.Action0
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                this.target.perform();
                break;
            default:
                this.target.perform();
                break;
        }
        return UnitValue.INSTANCE;
    }
}

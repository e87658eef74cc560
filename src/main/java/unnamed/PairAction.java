package unnamed;

import kotlin.Unit;

/**
 * Click actions holding two values. Kind 21 (AppHelpers.RecentLocations): hands the chip's location to onSelect.
 * Kind 22 (AppHelpers.ConnectionPanel, the connect button): a tap on the controller, which connects or disconnects
 * by the tunnel's state; the link handler is held but not needed for it.
 */
public final class PairAction implements p61 {
    private final Object first;
    private final Object second;
    private final byte kind;

    public PairAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 21:
                ((r61) first).invoke(second);
                break;
            case 22:
                ((VpnController) second).hitTap();
                break;
            default:
                throw new IllegalStateException("PairAction kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

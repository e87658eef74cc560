package unnamed;

import kotlin.Unit;

/**
 * Two composable blocks of AppHelpers. Kind 8: the value of the exit-IP row in SpeedStats, the exit IP (a dash while
 * unknown) in the primary colour, in the success colour while just copied. Kind 9: the restart block of LocationCard,
 * composing it again with the same arguments (forced, changed | 1).
 */
public final class PanelContent implements f71 {
    private final byte kind;
    private bh2 colors;
    private MutableValue exitIp;
    private MutableValue copied;
    private int changed;
    private LocationInfo location;
    private String countryCode;
    private p61 onClick;

    public PanelContent(bh2 colors, MutableValue exitIp, MutableValue copied, byte kind) {
        this.kind = kind;
        this.colors = colors;
        this.exitIp = exitIp;
        this.copied = copied;
    }

    public PanelContent(byte kind, int changed, LocationInfo location, String countryCode, p61 onClick) {
        this.kind = kind;
        this.changed = changed;
        this.location = location;
        this.countryCode = countryCode;
        this.onClick = onClick;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 8:
                if (c.shouldExecute((Integer) flags & 1, ((Integer) flags & 3) != 2)) {
                    String ip = (String) exitIp.getValue();
                    long color = (Boolean) copied.getValue() ? colors.success : colors.primary;
                    ro3.b(ip == null ? "—" : ip, null, color, t18.x(13), s41.x, null, 0L, null, 0L, 0, false, 1, 0,
                            null, c, 1597440, 0, 262058);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            case 9:
                AppHelpers.LocationCard(location, countryCode, onClick, c, changed | 1);
                break;
            default:
                throw new IllegalStateException("PanelContent kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

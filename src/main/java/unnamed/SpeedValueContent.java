package unnamed;

import kotlin.Unit;

/** The value of the download (kind 3) or upload (kind 4) row in AppHelpers.SpeedStats: the rate as SpeedText. */
public final class SpeedValueContent implements f71 {
    private final MutableValue speed;
    private final byte kind;

    public SpeedValueContent(MutableValue speed, byte kind) {
        this.speed = speed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 3 && kind != 4) {
            throw new IllegalStateException("SpeedValueContent kind " + kind);
        }
        y71 c = (y71) composer;
        if (c.shouldExecute((Integer) flags & 1, ((Integer) flags & 3) != 2)) {
            AppHelpers.SpeedText(((Number) speed.getValue()).doubleValue(), c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

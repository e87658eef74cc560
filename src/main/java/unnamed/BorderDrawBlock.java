package unnamed;

import kotlin.Unit;

/** The turning border of AppHelpers.ConnectButton while OFF (kind 2; at the angle's degrees); draws nothing here. */
public final class BorderDrawBlock implements r61 {
    private final lh1 angle;
    private final byte kind;

    public BorderDrawBlock(lh1 angle, byte kind) {
        this.angle = angle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        if (kind != 2) {
            throw new IllegalStateException("BorderDrawBlock kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** The glow of AppHelpers.ConnectButton while ON (kind 17; strength from level, in the app colours); draws nothing here. */
public final class GlowDrawBlock implements r61 {
    private final Float level;
    private final bh2 colors;
    private final byte kind;

    public GlowDrawBlock(Float level, bh2 colors, byte kind) {
        this.level = level;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        if (kind != 17) {
            throw new IllegalStateException("GlowDrawBlock kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

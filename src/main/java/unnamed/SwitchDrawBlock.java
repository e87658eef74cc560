package unnamed;

import kotlin.Unit;

/** The draw block of AppHelpers.AnimatedSwitch (scaled by the animatable, in the app colours); draws nothing here. */
public final class SwitchDrawBlock implements r61 {
    private final FloatAnimatable scale;
    private final bh2 colors;

    public SwitchDrawBlock(FloatAnimatable scale, bh2 colors) {
        this.scale = scale;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

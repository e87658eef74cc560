package unnamed;

import kotlin.Unit;

/**
 * The licence ring's effect: moves the ring to the progress (at least 2%, so a nearly expired licence still shows a
 * sliver) with a spring (damping 0.8, stiffness 60).
 */
public final class x90 implements f71 {
    private final FloatAnimatable animatable;
    private final float progress;

    public x90(FloatAnimatable animatable, float progress, Object continuation) {
        this.animatable = animatable;
        this.progress = progress;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        animatable.animateTo(Math.max(progress, 0.02F), t18.L(0.8F, 60.0F, null, 4));
        return Unit.INSTANCE;
    }
}

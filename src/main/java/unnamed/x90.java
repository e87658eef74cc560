/*
 * Runs as a coroutine body: j hands the animatable, the target progress and the continuation to
 * ValueCoroutine and returns whatever that returns, which may be the suspension marker.
 */
package unnamed;

import kotlin.Unit;

/** The licence ring's effect: moves the ring to the progress (ValueCoroutine). */
public final class x90 implements f71 {
    private final FloatAnimatable animatable;
    private final float progress;

    public x90(FloatAnimatable animatable, float progress, Object continuation) {
        this.animatable = animatable;
        this.progress = progress;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        return ValueCoroutineKt.ValueCoroutine(animatable, progress, (kotlin.coroutines.Continuation<? super Unit>) continuation);
    }
}

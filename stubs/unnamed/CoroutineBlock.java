// Stands in for the R8-merged suspend lambda class of LaunchedEffect blocks; kind 26 moves the animatable to the
// derived state's current value (snapTo: nothing animates here).
package unnamed;

public final class CoroutineBlock implements EffectBlock {
    public final nf3 state;
    public final AnimatedValue animation;
    public final Object continuation;
    public final byte kind;

    public CoroutineBlock(nf3 state, AnimatedValue animation, Object continuation, byte kind) {
        this.state = state;
        this.animation = animation;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        animation.snapTo(state.getValue());
        return UnitValue.INSTANCE;
    }
}

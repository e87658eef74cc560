// Stands in for androidx.compose.animation.core.Animatable: initial value, spec, visibility threshold and its state;
// snapTo sets the value at once (nothing animates here).
package unnamed;

public final class AnimatedValue {
    public final AnimState state;
    public final MotionSpec spec;
    public final Object threshold;

    public AnimatedValue(Object initial, MotionSpec spec, Object threshold, int mask) {
        this.state = new AnimState(initial);
        this.spec = spec;
        this.threshold = threshold;
    }

    public void snapTo(Object target) {
        state.value.setValue(target);
    }
}

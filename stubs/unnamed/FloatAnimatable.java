// Stands in for androidx.compose.animation.core.Animatable<Float>: the current value, its converter and visibility
// threshold; nothing animates here.
package unnamed;

public final class FloatAnimatable {
    public final Object converter;
    public final Float visibilityThreshold;
    private final j72 value;

    public FloatAnimatable(Float initialValue, Object converter, Float visibilityThreshold, int mask) {
        this.value = new j72(initialValue);
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
    }

    public Object getValue() {
        return value.getValue();
    }

    /** d = value under its obfuscated name. */
    public Object d() {
        return getValue();
    }

    /** f = snapTo. */
    public void f(Object targetValue) {
        value.setValue(targetValue);
    }

    /** animateTo: ends at the target at once, since nothing animates here. */
    public void animateTo(Object targetValue, Object animationSpec) {
        value.setValue(targetValue);
    }
}

// Stands in for androidx.compose.animation.core.FloatDecayAnimationSpec (r01): n = getTargetValue(initialValue,
// initialVelocity).
package unnamed;

public interface r01 {
    float n(float initialValue, float initialVelocity);
}

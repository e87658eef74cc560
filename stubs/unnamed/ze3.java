// Stands in for androidx.compose.animation.core.SpringSpec (animations jump to their target here).
package unnamed;

public final class ze3 {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public ze3(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}

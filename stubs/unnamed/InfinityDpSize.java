// Stands in for androidx.compose.animation.core.AnimationVector2D: 2 animated floats.
package unnamed;

public final class InfinityDpSize {
    public float v1;
    public float v2;

    public InfinityDpSize(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}

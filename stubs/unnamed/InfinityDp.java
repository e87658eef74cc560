// Stands in for androidx.compose.animation.core.AnimationVector1D: 1 animated float.
package unnamed;

public final class InfinityDp {
    public float v1;

    public InfinityDp(float v1) {
        this.v1 = v1;
    }
}

// Stands in for androidx.compose.ui.unit.Density: toPx(dp).
package unnamed;

/**
 * Compose's Density also has fontScale and conversions back to dp, which this stub leaves out.
 */
public final class DensityScale {
    public final float density;

    public DensityScale(float density) {
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density;
    }
}

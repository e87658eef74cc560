// Stands in for androidx.compose.foundation.shape.CornerSize in dp.
package unnamed;

public final class CornerSize {
    public final float dp;

    public CornerSize(float dp) {
        this.dp = dp;
    }

    @Override
    public String toString() {
        return dp + "dp";
    }
}

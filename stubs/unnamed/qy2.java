// Stands in for androidx.compose.foundation.shape.RoundedCornerShape: the corner size, in dp or in percent.
package unnamed;

public final class qy2 implements wc1, CornerShape {
    public final float corner;
    public final boolean percent;

    public qy2(float corner, boolean percent) {
        this.corner = corner;
        this.percent = percent;
    }

    @Override
    public String toString() {
        return percent ? "RoundedCornerShape(" + corner + "%)" : "RoundedCornerShape(" + corner + "dp)";
    }
}

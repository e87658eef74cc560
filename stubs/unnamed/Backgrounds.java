// Stands in for androidx.compose.foundation.background(brush, shape) under the name Backgrounds; hands on to nx4.j (roundedBackground = background(color, RoundedCornerShape(dp)), nx4.k).
package unnamed;

public final class Backgrounds {
    private Backgrounds() {
    }

    public static v32 background(v32 modifier, e10 brush, wc1 shape, int mask) {
        return nx4.j(modifier, brush, shape, mask);
    }

    public static v32 roundedBackground(v32 modifier, float corner, ColorValue color) {
        return nx4.k(modifier, color.value, ry2.a(corner));
    }
}

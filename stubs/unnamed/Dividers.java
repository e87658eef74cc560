// Stands in for androidx.compose.material3.HorizontalDivider under the name Dividers; hands on to vt5.g.
package unnamed;

public final class Dividers {
    private Dividers() {
    }

    public static void draw(v32 modifier, float thickness, long color, y71 composer, int changed, int defaults) {
        vt5.g(modifier, thickness, color, composer, changed, defaults);
    }
}

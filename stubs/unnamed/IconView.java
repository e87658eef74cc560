// Stands in for androidx.compose.material3.IconKt.Icon(imageVector, ...) under the decompiled name IconView.draw (ef1.a).
package unnamed;

public final class IconView {
    private IconView() {
    }

    public static void draw(nf1 icon, String contentDescription, v32 modifier, long tint, y71 composer, int changed,
            int defaults) {
        ef1.a(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}

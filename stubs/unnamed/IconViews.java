// Stands in for androidx.compose.material3.IconKt.Icon under the name IconViews; hands on to ef1.a.
package unnamed;

public final class IconViews {
    private IconViews() {
    }

    public static void draw(nf1 icon, String contentDescription, v32 modifier, long tint, y71 composer, int changed,
            int defaults) {
        ef1.a(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void icon(IconImage icon, String contentDescription, v32 modifier, long tint, y71 composer, int changed,
            int defaults) {
        ef1.a((nf1) icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}

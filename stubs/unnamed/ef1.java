// Stands in for androidx.compose.material3.IconKt (ef1): a = Icon(imageVector, contentDescription, modifier, tint): a
// leaf node with the content description as its text and the icon on its modifier; nothing is drawn.
package unnamed;

public final class ef1 {
    private ef1() {
    }

    public static void a(nf1 icon, String contentDescription, v32 modifier, long tint, y71 composer, int changed,
            int defaults) {
        v32 base = (defaults & 4) != 0 || modifier == null ? s32.a : modifier;
        composer.leaf("Icon", base.d(new ModifierElement("paint", icon.name))).text = contentDescription;
    }
}

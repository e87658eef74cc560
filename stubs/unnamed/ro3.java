// Stands in for androidx.compose.material3.TextKt (ro3): b = Text(text, modifier, color, fontSize, fontWeight,
// fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style): a leaf node with
// its text; the styling is not kept.
package unnamed;

public final class ro3 {
    public static void b(String text, v32 modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, y71 composer, int changed, int changed1, int defaults) {
        composer.leaf("Text", (defaults & 2) != 0 ? null : modifier).text = text;
    }
}

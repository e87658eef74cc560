// Stands in for androidx.compose.material3.TextKt.Text under the name TextViews; hands on to ro3.b.
package unnamed;

public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, v32 modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, y71 composer, int changed, int changed1, int defaults) {
        ro3.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}

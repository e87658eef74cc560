// Stands in for androidx.compose.ui.graphics.RectangleShapeKt: e = RectangleShape; merged under the same name: h = the
// android.graphics.Typeface style of a font weight and style (bold from SemiBold 600, italic = style 1).
package unnamed;

public final class ke5 {
    public static final wc1 e = new wc1() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    private ke5() {
    }

    public static int h(s41 weight, int style) {
        boolean bold = weight.t >= 600;
        boolean italic = style == 1;
        if (bold && italic) {
            return android.graphics.Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return android.graphics.Typeface.BOLD;
        }
        return italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }
}

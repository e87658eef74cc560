// Stands in for androidx.compose.ui.text.ParagraphInfo (ch2): a = the paragraph, d = its first line's index in the
// whole text.
package unnamed;

public final class ch2 {
    public final Paragraph a;
    public final int d;

    public ch2(Paragraph a, int d) {
        this.a = a;
        this.d = d;
    }

    /** androidx.compose.ui.text.Paragraph: e = the horizontal extent of a line. */
    public interface Paragraph {
        float e(int lineIndex);
    }
}

// Stands in for androidx.compose.ui.text.TextLayoutResult (uo3): a = its input (a.a.u = the text), b = its
// MultiParagraph (b = line count, f = max lines, h = paragraphs; d = the line of an offset, c = a line's end offset,
// m = the line index check).
package unnamed;

import java.util.List;

public final class uo3 {
    public final Input a;
    public final MultiParagraph b;

    public uo3(Input a, MultiParagraph b) {
        this.a = a;
        this.b = b;
    }

    public static final class Input {
        public final Text a;

        public Input(Text a) {
            this.a = a;
        }
    }

    public static final class Text {
        public final String u;

        public Text(String u) {
            this.u = u;
        }
    }

    public static final class MultiParagraph {
        private final int[] lineEnds;
        public final int b;
        public final int f;
        public final List<ch2> h;

        public MultiParagraph(int[] lineEnds, int maxLines, List<ch2> paragraphs) {
            this.lineEnds = lineEnds;
            this.b = lineEnds.length;
            this.f = maxLines;
            this.h = paragraphs;
        }

        public int d(int offset) {
            for (int line = 0; line < lineEnds.length; line++) {
                if (offset < lineEnds[line]) {
                    return line;
                }
            }
            return Math.max(lineEnds.length - 1, 0);
        }

        public int c(int lineIndex, boolean visibleEnd) {
            return lineEnds[lineIndex];
        }

        public void m(int lineIndex) {
            if (lineIndex < 0 || lineIndex >= b) {
                throw new IllegalArgumentException("lineIndex(" + lineIndex + ") is out of bounds [0, " + b + ")");
            }
        }
    }
}

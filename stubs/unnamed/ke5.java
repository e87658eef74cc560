// Stands in for androidx.compose.ui.graphics.RectangleShapeKt: e = RectangleShape.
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
}

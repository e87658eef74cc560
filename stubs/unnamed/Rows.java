// Stands in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under the name Rows; hands on to zy2.a.
package unnamed;

public final class Rows {
    private Rows() {
    }

    public static RowPolicy policy(Object horizontalArrangement, VerticalAlign verticalAlignment, y71 composer, int changed) {
        return zy2.a(horizontalArrangement, (dy) verticalAlignment, composer, changed);
    }
}

// Stands in for androidx.compose.foundation.layout.RowKt (zy2): a = rowMeasurePolicy(arrangement, alignment).
package unnamed;

public final class zy2 {
    public static az2 a(Object horizontalArrangement, dy verticalAlignment, y71 composer, int changed) {
        return new az2(horizontalArrangement, verticalAlignment);
    }
}

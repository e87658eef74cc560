// Stands in for androidx.compose.foundation.layout.ColumnKt (v60): a = columnMeasurePolicy(arrangement, alignment).
package unnamed;

public final class v60 {
    public static x60 a(Object verticalArrangement, cy horizontalAlignment, y71 composer, int changed) {
        return new x60(verticalArrangement, horizontalAlignment);
    }
}

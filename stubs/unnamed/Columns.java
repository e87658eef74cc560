// Stands in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under the name Columns; hands on to v60.a.
package unnamed;

public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy policy(Object verticalArrangement, HorizontalAlign horizontalAlignment, y71 composer, int changed) {
        return v60.a(verticalArrangement, (cy) horizontalAlignment, composer, changed);
    }
}

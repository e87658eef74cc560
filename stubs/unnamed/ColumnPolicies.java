// Stands in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under the name ColumnPolicies; hands on to v60.a.
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static e02 create(Object verticalArrangement, cy horizontalAlignment, y71 composer, int changed) {
        return v60.a(verticalArrangement, horizontalAlignment, composer, changed);
    }
}

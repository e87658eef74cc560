// Stands in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under the name RowPolicies; hands on to zy2.
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static az2 create(Object arrangement, dy alignment, y71 composer, int changed) {
        return zy2.a(arrangement, alignment, composer, changed);
    }
}

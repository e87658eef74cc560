// Stands in for androidx.compose.foundation.layout.ColumnMeasurePolicy (x60).
package unnamed;

public final class x60 extends e02 implements ColumnPolicy {
    public x60(Object arrangement, Object alignment) {
        super("Column", arrangement, alignment);
    }
}

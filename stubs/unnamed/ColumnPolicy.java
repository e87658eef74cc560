// Stands in for androidx.compose.foundation.layout.ColumnMeasurePolicy (x60) under the name ColumnPolicy.
package unnamed;

public interface ColumnPolicy {
}

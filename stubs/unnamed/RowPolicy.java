// Stands in for androidx.compose.foundation.layout.RowMeasurePolicy (az2) under the name RowPolicy.
package unnamed;

public interface RowPolicy {
}

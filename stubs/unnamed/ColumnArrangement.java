// Stands in for androidx.compose.foundation.layout.Arrangement.Vertical (qo) under the name ColumnArrangement.
package unnamed;

public interface ColumnArrangement {
}

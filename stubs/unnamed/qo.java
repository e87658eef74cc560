// Stands in for androidx.compose.foundation.layout.Arrangement.Vertical (qo); nothing is arranged here.
package unnamed;

public interface qo extends ColumnArrangement {
}

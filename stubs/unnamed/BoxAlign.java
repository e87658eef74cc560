// Stands in for androidx.compose.ui.Alignment (ey) under the name BoxAlign.
package unnamed;

public interface BoxAlign {
}

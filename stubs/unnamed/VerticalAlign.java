// Stands in for androidx.compose.ui.Alignment.Vertical (dy) under the name VerticalAlign.
package unnamed;

public interface VerticalAlign {
}

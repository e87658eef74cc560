// Stands in for androidx.compose.ui.Alignment.Horizontal (cy) under the name HorizontalAlign.
package unnamed;

public interface HorizontalAlign {
}

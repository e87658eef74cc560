// Stands in for androidx.compose.ui.graphics.vector.ImageVector (nf1) under the name IconImage.
package unnamed;

public interface IconImage {
}

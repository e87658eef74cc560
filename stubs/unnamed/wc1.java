// Stands in for androidx.compose.ui.graphics.Shape (outlines are never drawn here).
package unnamed;

public interface wc1 {
}

// Stands in for androidx.compose.ui.layout.ContentScale (images are never scaled here).
package unnamed;

public interface wn7 {
}

// Stands in for androidx.compose.ui.graphics.Brush (draws nothing here).
package unnamed;

public abstract class e10 {
}

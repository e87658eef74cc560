// Stands in for androidx.compose.ui.text.font.FontWeight.SemiBold (s41.x) under the name FontWeights.emphasis.
package unnamed;

public final class FontWeights {
    public static final s41 emphasis = s41.x;

    private FontWeights() {
    }
}

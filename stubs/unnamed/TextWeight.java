// Stands in for androidx.compose.ui.text.font.FontWeight.Medium and Bold (s41.w, s41.y) under the name TextWeight.
package unnamed;

public final class TextWeight {
    public static final s41 MEDIUM = s41.w;
    public static final s41 BOLD = s41.y;

    private TextWeight() {
    }
}

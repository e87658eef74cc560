// Stands in for androidx.compose.ui.text.font.FontFamily.Monospace (qj3.c) under the name FontResources.TEXT_FONT.
package unnamed;

public final class FontResources {
    public static final FontFamilyRef TEXT_FONT = qj3.c;

    private FontResources() {
    }
}

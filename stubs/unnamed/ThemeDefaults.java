// Stands in for RectangleShape (ke5.e) and NavigationBarItemDefaults.colors() under the name ThemeDefaults: the item
// colours of the Material 3 baseline light scheme (the theme stand-in uz1 carries the baseline, no scheme of its own).
package unnamed;

public final class ThemeDefaults {
    public static final wc1 RECT_SHAPE = ke5.e;

    private ThemeDefaults() {
    }

    public static ItemColors itemColors(uz1 theme) {
        long onSecondaryContainer = 0xFF1D192BL << 32;
        long secondaryContainer = 0xFFE8DEF8L << 32;
        long onSurfaceVariant = 0xFF49454FL << 32;
        long onSurface = 0xFF1C1B1FL << 32;
        long disabled = k60.b(0.38F, onSurface);
        return new ItemColors(onSecondaryContainer, onSurface, secondaryContainer, onSurfaceVariant, onSurfaceVariant,
                disabled, disabled);
    }
}

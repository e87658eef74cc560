// Stands in for the app theme's CompositionLocal (ThemeLocals.theme), defaulting to the baseline ThemeValues.
package unnamed;

public final class ThemeLocals {
    public static final ps0 theme = new ps0(ThemeValues::new);

    private ThemeLocals() {
    }

    public static final ps0 LOCAL_THEME = theme;
}

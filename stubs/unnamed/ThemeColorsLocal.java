// Stands in for the app palette's CompositionLocal under the name ThemeColorsLocal; hands on to rp3.a.
package unnamed;

public final class ThemeColorsLocal {
    public static final ps0 CURRENT = rp3.a;

    private ThemeColorsLocal() {
    }
}

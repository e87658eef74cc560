// Stands in for the CompositionLocal (km3.b) under which UiUtils.showSheet provides its view state (ye); null by
// default.
package unnamed;

public final class km3 {
    public static final ps0 b = new ps0(() -> null);

    private km3() {
    }
}

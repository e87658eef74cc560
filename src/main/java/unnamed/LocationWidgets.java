package unnamed;

/**
 * The location picker's small widgets: a location's flag (ComponentsUi.drawCachedImage) and the spinner of the row
 * being selected (a small CircularProgressIndicator).
 */
public final class LocationWidgets {
    private LocationWidgets() {
    }

    public static void flag(String code, float size, y71 composer, int changed) {
        ComponentsUi.drawCachedImage(code, size, composer, changed);
    }

    public static void loadingIndicator(int changed, y71 composer) {
        wp2.a(yb3.f(s32.a, 18.0F), 0L, 2.0F, 0, 0.0F, composer, changed, 2);
    }
}

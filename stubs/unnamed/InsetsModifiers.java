// Stands in for WindowInsets.safeDrawing and Modifier.windowInsetsPadding under the name InsetsModifiers; hands on to Insets.
package unnamed;

public final class InsetsModifiers {
    public static final Object DEFAULT_INSETS = Insets.safeInsets(null);

    private InsetsModifiers() {
    }

    public static v32 insetsPadding(v32 modifier, Object insets) {
        return Insets.windowPadding(modifier, insets);
    }
}

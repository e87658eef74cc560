// Stands in for androidx.compose.foundation.layout WindowInsets.safeDrawing (safeInsets) and
// Modifier.windowInsetsPadding (windowPadding) under the name Insets: kept on the chain, nothing is measured.
package unnamed;

public final class Insets {
    private static final String SAFE_DRAWING = "safeDrawing";

    private Insets() {
    }

    public static Object safeInsets(y71 composer) {
        return SAFE_DRAWING;
    }

    public static v32 windowPadding(v32 modifier, Object insets) {
        return modifier.d(new ModifierElement("windowInsetsPadding", insets));
    }
}

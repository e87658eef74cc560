// Stands in for androidx.compose.ui.graphics.Color.copy(alpha) under the decompiled name ColorKeys.withAlpha (k60.b).
package unnamed;

public final class ColorKeys {
    private ColorKeys() {
    }

    public static long withAlpha(float alpha, long color) {
        return k60.b(alpha, color);
    }
}

// Stands in for androidx.compose.foundation.BackgroundKt.background(color, shape) under the decompiled name (nx4.k).
package unnamed;

public final class CanvasDrawers {
    private CanvasDrawers() {
    }

    public static v32 background(v32 modifier, long color, wc1 shape) {
        return nx4.k(modifier, color, shape);
    }
}

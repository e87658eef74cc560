// Stands in for androidx.compose.ui.draw.clip under the name Clips; hands on to f18.f.
package unnamed;

public final class Clips {
    private Clips() {
    }

    public static v32 clip(v32 modifier, wc1 shape) {
        return f18.f(modifier, shape);
    }
}

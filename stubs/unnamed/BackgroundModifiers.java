// Stands in for androidx.compose.foundation.BackgroundKt.background(color, shape) under the name BackgroundModifiers; hands on to nx4.k.
package unnamed;

public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static v32 background(v32 modifier, long color, wc1 shape) {
        return nx4.k(modifier, color, shape);
    }
}

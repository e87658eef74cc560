// Stands in for androidx.compose.foundation.background(brush, shape) under the name Backgrounds; hands on to nx4.j.
package unnamed;

public final class Backgrounds {
    private Backgrounds() {
    }

    public static v32 background(v32 modifier, e10 brush, wc1 shape, int mask) {
        return nx4.j(modifier, brush, shape, mask);
    }
}

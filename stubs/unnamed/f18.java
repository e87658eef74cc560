// Stands in for androidx.compose.ui.draw.ClipKt (f18): f = clip(shape), kept on the chain, nothing is clipped.
package unnamed;

public final class f18 {
    private f18() {
    }

    public static v32 f(v32 modifier, wc1 shape) {
        return modifier.d(new ModifierElement("clip", shape));
    }
}

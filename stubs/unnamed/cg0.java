// Stands in for androidx.compose.foundation.layout.PaddingKt (cg0): W = padding(horizontal, vertical) with a defaults
// mask, V = padding(horizontal, vertical), Y = padding(start, top, end, bottom) with a defaults mask (defaults are 0),
// U = padding(all). Merged under the same name: J = the Outlined.Description icon getter, c = Color(red, green, blue,
// alpha, colorSpace) (hands on to android.graphics.Color.pack).
package unnamed;

public final class cg0 {
    private cg0() {
    }

    public static v32 W(float horizontal, float vertical, int mask, v32 modifier) {
        return V(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static v32 V(v32 modifier, float horizontal, float vertical) {
        return modifier.d(new ModifierElement("padding", horizontal, vertical, horizontal, vertical));
    }

    public static v32 U(v32 modifier, float all) {
        return V(modifier, all, all);
    }

    public static v32 Y(v32 modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.d(new ModifierElement("padding", (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom));
    }

    private static nf1 description;

    public static nf1 J() {
        if (description == null) {
            description = new nf1("Outlined.Description", java.util.Collections.emptyList());
        }
        return description;
    }

    public static long c(float red, float green, float blue, float alpha, p60 colorSpace) {
        return android.graphics.Color.pack(red, green, blue, alpha, android.graphics.ColorSpace.get(colorSpace.named));
    }

    /** F = Modifier.focusRequester(requester), kept on the chain. */
    public static v32 F(v32 modifier, d31 requester) {
        return modifier.d(new ModifierElement("focusRequester", requester));
    }

    /** q: the gesture loop a pointer-input block runs in (compiled form); no pointer input reaches here. */
    public static Object q(Object scope, Object block, kotlin.coroutines.Continuation<?> continuation) {
        throw new UnsupportedOperationException("cg0.q is not served here");
    }
}

// Stands in for androidx.compose.foundation.layout.PaddingKt under the name Paddings (all, only with a defaults mask,
// symmetric, symmetricMasked); hands on to cg0.
package unnamed;

public final class Paddings {
    private Paddings() {
    }

    public static v32 all(v32 modifier, float all) {
        return cg0.V(modifier, all, all);
    }

    public static v32 only(v32 modifier, float start, float top, float end, float bottom, int mask) {
        return cg0.Y(modifier, start, top, end, bottom, mask);
    }

    public static v32 symmetric(v32 modifier, float horizontal, float vertical) {
        return cg0.V(modifier, horizontal, vertical);
    }

    public static v32 symmetricMasked(float horizontal, float vertical, int mask, v32 modifier) {
        return cg0.W(horizontal, vertical, mask, modifier);
    }
}

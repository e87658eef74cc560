// Stands in for androidx.compose.foundation.layout.PaddingKt under the name ErrorMessages; hands on to cg0.
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static v32 padding(v32 modifier, float start, float top, float end, float bottom) {
        return cg0.Y(modifier, start, top, end, bottom, 0);
    }

    public static v32 paddingWithMask(float horizontal, float vertical, int mask, v32 modifier) {
        return cg0.W(horizontal, vertical, mask, modifier);
    }

    public static v32 paddingSymmetric(v32 modifier, float horizontal, float vertical) {
        return cg0.V(modifier, horizontal, vertical);
    }

    public static v32 paddingSides(v32 modifier, float start, float top, float end, float bottom, int mask) {
        return cg0.Y(modifier, start, top, end, bottom, mask);
    }

    public static v32 paddingAll(v32 modifier, float all) {
        return cg0.Y(modifier, all, all, all, all, 0);
    }
}

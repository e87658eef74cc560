// Stands in for okhttp3.RequestBody.create (t18.l: text with its media type) and, merged under the same name, Compose
// units, animation specs and border: x = sp, N = tween, L = spring, y = infiniteRepeatable, f = border(width, color,
// shape) kept on the modifier chain.
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class t18 {
    public static RequestBody l(String text, MediaType type) {
        return RequestBody.create(text, type);
    }

    /** A TextUnit in sp: unit type 1 in the high word, the float's bits in the low word. */
    public static long x(int value) {
        return 0x100000000L | Float.floatToRawIntBits((float) value) & 0xffffffffL;
    }

    /** tween(durationMillis, easing); mask bit 1 = default duration (300), bit 4 = default easing. */
    public static yt3 N(int durationMillis, int mask, Object easing) {
        return new yt3((mask & 1) != 0 ? 300 : durationMillis, 0, (mask & 4) != 0 ? null : easing);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bits 1, 2, 4 = defaults (1, 1500, null). */
    public static ze3 L(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new ze3((mask & 1) != 0 ? 1.0F : dampingRatio, (mask & 2) != 0 ? 1500.0F : stiffness,
                (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** infiniteRepeatable(animation, repeatMode); mask bit 2 = default repeat mode (Restart). */
    public static InfiniteRepeatableSpec y(Object animation, tu2 repeatMode, int mask) {
        return new InfiniteRepeatableSpec(animation, (mask & 2) != 0 ? tu2.Restart : repeatMode);
    }

    public static v32 f(v32 modifier, float width, long color, wc1 shape) {
        return modifier.d(new ModifierElement("border", width, Long.toHexString(color), shape));
    }
}

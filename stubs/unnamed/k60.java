// Stands in for androidx.compose.ui.graphics.Color (a packed long, boxed as k60(a)): b = copy(alpha), a = convert(colorSpace)
// (hands on to android.graphics.Color.convert).
package unnamed;

public final class k60 {
    /** The packed colour of a boxed Color (UiUtils boxes them as k60(long) and reads .a). */
    public final long a;

    private k60() {
        this.a = 0L;
    }

    public k60(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k60 && ((k60) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "Color(" + Long.toHexString(a) + ")";
    }

    /** sRGB colours keep alpha in the top byte; other colour spaces in 10 bits from bit 6. */
    public static long b(float alpha, long color) {
        float clamped = Math.max(0.0F, Math.min(1.0F, alpha));
        if ((color & 0x3FL) == 0L) {
            long a = (long) (clamped * 255.0F + 0.5F);
            return color & 0x00FFFFFFFFFFFFFFL | a << 56;
        }
        long a = (long) (clamped * 1023.0F + 0.5F);
        return color & ~(0x3FFL << 6) | a << 6;
    }

    public static long a(long color, p60 colorSpace) {
        return android.graphics.Color.convert(color, android.graphics.ColorSpace.get(colorSpace.named));
    }
}

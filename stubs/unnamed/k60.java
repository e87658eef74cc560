// Stands in for androidx.compose.ui.graphics.Color (a packed long): b = copy(alpha).
package unnamed;

public final class k60 {
    private k60() {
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
}

// Stands in for androidx.compose.ui.graphics.Color (a value class over a long; not served).
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** copy(alpha): hands on to k60.b. */
    public static long blend(float alpha, long color) {
        return k60.b(alpha, color);
    }

    public static long withAlpha(float alpha, long color) {
        return k60.b(alpha, color);
    }
}

// Stands in for androidx.compose.ui.unit.Constraints' getters over ConstraintsFactory's packing.
package unnamed;

public final class ConstraintsAccess {
    private ConstraintsAccess() {
    }

    public static int minWidth(long constraints) {
        return unpack(constraints);
    }

    public static int maxWidth(long constraints) {
        return unpack(constraints >>> 16);
    }

    public static int minHeight(long constraints) {
        return unpack(constraints >>> 32);
    }

    public static int maxHeight(long constraints) {
        return unpack(constraints >>> 48);
    }

    /**
     * Fixed 16-bit fields, unlike Compose's focus-dependent widths of up to 18 bits.
     */
    private static int unpack(long bits) {
        int value = (int) (bits & 0xFFFFL);
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }
}

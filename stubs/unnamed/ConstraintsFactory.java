// Stands in for androidx.compose.ui.unit.Constraints' factory: four bounds packed in a long, 16 bits each
// (0xFFFF = Constraints.Infinity).
package unnamed;

public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | pack(maxWidth) << 16 | pack(minHeight) << 32 | pack(maxHeight) << 48;
    }

    private static long pack(int value) {
        if (value == Integer.MAX_VALUE) {
            return 0xFFFFL;
        }
        if (value < 0 || value >= 0xFFFF) {
            throw new IllegalArgumentException("Can't represent a size of " + value + " in Constraints");
        }
        return value;
    }
}

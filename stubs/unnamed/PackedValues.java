// Stands in for the equals of a Compose value class over a long (Color: equals-impl0); the longs must match.
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}

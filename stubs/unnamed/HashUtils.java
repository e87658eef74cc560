// Stands in for the data-class hashCode step Kotlin outlines: (hash + value.hashCode()) * multiplier.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int mix(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}

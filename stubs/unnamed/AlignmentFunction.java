// Stands in for kotlin's IllegalArgumentException thrower (require failed) as the merged class calls it.
package unnamed;

public final class AlignmentFunction {
    private AlignmentFunction() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}

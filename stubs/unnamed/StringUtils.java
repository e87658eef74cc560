// Stands in for Kotlin's outlined string concatenation.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String... parts) {
        return StringBuilders.of(parts).toString();
    }
}

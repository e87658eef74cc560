// Stands in for the Kotlin string-template concatenations the decompiler left as calls (into a new String or a given
// StringBuilder).
package unnamed;

public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String sizeMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String sizeStepMessage(String first, int size, String second, int step, String last) {
        return first + size + second + step + last;
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

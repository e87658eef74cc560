// Stands in for an inlined Kotlin string template of three parts.
package unnamed;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

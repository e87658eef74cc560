// Stands in for the kotlin stdlib message helper (da1.h): prefix + number + suffix.
package unnamed;

public final class da1 {
    private da1() {
    }

    public static String h(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

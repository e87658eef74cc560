// Stands in for Guava's Preconditions.checkArgument(boolean, template, arg).
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(boolean valid, String template, Object arg) {
        if (!valid) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }
}

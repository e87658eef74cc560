// Stands in for kotlin's NoWhenBranchMatchedException thrower and a rethrow of a checked failure as unchecked.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void propagate(Throwable error) {
        throw new RuntimeException(error);
    }
}

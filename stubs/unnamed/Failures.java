// Stands in for kotlin's NoWhenBranchMatchedException thrower (also called as oo0.c) and a rethrow of a checked failure
// as unchecked; f = kotlin's error(message + value) (IllegalStateException), g = OkHttp's unexpected-protocol failure
// (IOException).
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void c() {
        noWhenBranchMatched();
    }

    public static void propagate(Throwable error) {
        throw new RuntimeException(error);
    }

    public static void f(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void g(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

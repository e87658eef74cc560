// Stands in for Compose's sp(int) and Modifier.clip(shape) under the name TypeUtils; hands on to t18.x and f18.f.
package unnamed;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static long sp(int value) {
        return t18.x(value);
    }

    public static v32 clip(v32 modifier, wc1 shape) {
        return f18.f(modifier, shape);
    }
}

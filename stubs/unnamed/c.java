// Stands in for the kotlin stdlib thrower the decompiled files call as c.n: throw IllegalStateException(message).
package unnamed;

public final class c {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}

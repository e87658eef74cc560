// Stands in for the kotlin stdlib throwers the decompiled files call as c.n / c.i / c.m / c.e: throw
// IllegalStateException, NullPointerException, IllegalArgumentException, IndexOutOfBoundsException (message); and,
// merged under the same name, R8's lambda class of that name: kind 3 is the alignment function that Arrangement.spacedBy
// keeps in its so (kept, nothing is arranged).
package unnamed;

public final class c {
    public final byte kind;

    public c(byte kind) {
        this.kind = kind;
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }

    /** i, m, e: throw NullPointerException, IllegalArgumentException, IndexOutOfBoundsException with the message. */
    public static void i(String message) {
        throw new NullPointerException(message);
    }

    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void e(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** j: the throw after a call that never returns normally (kotlin.KotlinNothingValueException). */
    public static void j() {
        throw new kotlin.KotlinNothingValueException();
    }
}

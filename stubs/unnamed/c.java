// Stands in for the kotlin stdlib thrower the decompiled files call as c.n: throw IllegalStateException(message); and,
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
}

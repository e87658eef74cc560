// Stands in for kotlin.Pair under its obfuscated name (t = first, u = second); an unnamed.Pair, the first commit's
// copy of kotlin.Pair.
package unnamed;

public final class ah2 extends Pair {
    public final Object t;
    public final Object u;

    public ah2(Object t, Object u) {
        super(t, u);
        this.t = t;
        this.u = u;
    }
}

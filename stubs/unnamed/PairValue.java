// Stands in for kotlin.Pair under its renamed name (PairValue); an unnamed.Pair (first, second), as ah2 is.
package unnamed;

public final class PairValue extends Pair {
    public PairValue(Object first, Object second) {
        super(first, second);
    }
}

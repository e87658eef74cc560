// Stands in for an R8-merged kotlin stdlib Function0 lambda class picked by a kind byte; kind 9 is withIndex's
// iterator factory: the iterator of the captured Iterable.
package unnamed;

public final class Wrapper implements p61 {
    private final Object captured;
    private final byte kind;

    public Wrapper(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 9) {
            throw new IllegalStateException("Wrapper kind " + kind);
        }
        return ((Iterable<?>) captured).iterator();
    }
}

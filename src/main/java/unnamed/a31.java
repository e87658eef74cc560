package unnamed;

/** Kind 6: the initial height of the home stats' expand transition: it grows from nothing (any full height gives 0). */
public final class a31 implements r61 {
    private final byte kind;

    public a31(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fullHeight) {
        if (kind != 6) {
            throw new IllegalStateException("a31 kind " + kind);
        }
        return 0;
    }
}

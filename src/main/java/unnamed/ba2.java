package unnamed;

/** Offset lambdas (R8 merged them into ba2); kind 24: the announcement overlay slides in from, and out to, above its own height. */
public final class ba2 implements r61 {
    private final byte kind;

    public ba2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fullHeight) {
        if (kind != 24) {
            throw new IllegalStateException("ba2 kind " + kind);
        }
        return -((Integer) fullHeight);
    }
}

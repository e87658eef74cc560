package unnamed;

/**
 * The R8-merged Function1 lambda class of the location picker: kind 12 is the sheet's DisposableEffect (nothing is set
 * up, so nothing is undone when it leaves); kind 13 is the second sort key when sorting by ping (the position in the
 * section, so equal latencies keep their order).
 */
public final class DisposeLambda implements r61 {
    private final byte kind;

    public DisposeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 12:
                return (qa7.DisposableResult) () -> {
                };
            case 13:
                return ((IndexedEntry) value).index;
            default:
                throw new IllegalStateException("DisposeLambda kind " + kind);
        }
    }
}

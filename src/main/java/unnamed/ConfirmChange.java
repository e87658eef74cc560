package unnamed;

/**
 * The R8-merged Function1 lambda class of the location picker sheet; kind 24 is the sheet state's confirmValueChange:
 * every change of the sheet's value is allowed.
 */
public final class ConfirmChange implements r61 {
    private final byte kind;

    public ConfirmChange(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 24) {
            throw new IllegalStateException("ConfirmChange kind " + kind);
        }
        return Boolean.TRUE;
    }
}

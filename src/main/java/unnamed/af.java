package unnamed;

/**
 * State setters of the licence screen (R8 merged them into af): kind 3 sets the loading flag the licence card reports,
 * kind 4 sets the code-entry flag the code form reports.
 */
public final class af implements ValueCallback {
    public final j72 state;
    public final byte kind;

    public af(j72 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 3:
            case 4:
                state.setValue(value);
                return hv3.a;
            default:
                throw new IllegalStateException("af kind " + kind);
        }
    }
}

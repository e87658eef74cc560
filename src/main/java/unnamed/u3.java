package unnamed;

import kotlin.Unit;

/**
 * Lambdas that set a state (R8 merged them into u3): kind 8 opens the home screen's location picker (its dialog
 * flag), kind 14 opens the licence card's remove-device dialog, kinds 15 and 16 close it and the failed-removal
 * dialog, kind 5 clears UiUtils.showSheet's state when its view state is released.
 */
public final class u3 implements p61 {
    private final j72 state;
    private final byte kind;

    public u3(j72 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 8:
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
            case 16:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue(null);
                break;
            default:
                throw new IllegalStateException("u3 kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.zalmedor.greennet.R;

import kotlin.Unit;

/**
 * The texts and buttons of the licence card's dialogs: kinds 1 and 2 are the remove-device dialog's title and text,
 * 3 and 4 the failed-removal dialog's; kind 6 is the remove dialog's Cancel button and kind 5 the failed-removal
 * dialog's OK button, each closing its dialog (the state).
 */
public final class x3 implements f71 {
    private final j72 state;
    private final byte kind;

    public x3(j72 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object j(Object composerArg, Object changed) {
        y71 composer = (y71) composerArg;
        switch (kind) {
            case 1:
                text(j88.B(R.string.remove_device, composer), null, composer);
                break;
            case 2:
                text(j88.B(R.string.remove_device_confirm, composer), null, composer);
                break;
            case 3:
                text(j88.B(R.string.remove_device_failed, composer), null, composer);
                break;
            case 4:
                text(j88.B(R.string.remove_device_failed_body, composer), null, composer);
                break;
            case 5:
                text(j88.B(R.string.ok, composer), os6.m(s32.a, true, null, new u3(state, (byte) 16), 0), composer);
                break;
            case 6:
                text(j88.B(R.string.cancel, composer), os6.m(s32.a, true, null, new u3(state, (byte) 15), 0), composer);
                break;
            default:
                throw new IllegalStateException("x3 kind " + kind);
        }
        return Unit.INSTANCE;
    }

    private static void text(String text, v32 modifier, y71 composer) {
        ro3.b(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                modifier == null ? 2 : 0);
    }
}

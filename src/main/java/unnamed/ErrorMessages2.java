package unnamed;

import com.zalmedor.greennet.R;

/**
 * The connection panel: the launch phase's message (no internet, update required) and the Connect and Retry buttons,
 * each a button node with its label and click. The boolean of the call is unused here (the caller passes false).
 */
public final class ErrorMessages2 {
    private ErrorMessages2() {
    }

    public static void show(ConnectionPhase phase, boolean flag, p61 onConnect, p61 onRetry, y71 composer, int changed) {
        composer.X(-1179021377);
        if (phase == ConnectionPhase.OFFLINE) {
            composer.leaf("Text", s32.a).text = j88.B(R.string.no_internet_desc, composer);
        } else if (phase == ConnectionPhase.UPDATE_REQUIRED) {
            composer.leaf("Text", s32.a).text = j88.B(R.string.update_required, composer);
        }
        button(composer, j88.B(R.string.connect, composer), onConnect);
        button(composer, j88.B(R.string.retry, composer), onRetry);
        composer.q(false);
    }

    private static void button(y71 composer, String label, p61 onClick) {
        composer.leaf("Button", os6.m(s32.a, true, label, onClick, 0)).text = label;
    }
}

// The licence code field's onValueChange (ms1, an app lambda): keeps letters and digits, upper case, at
// most 16, and starts the check (ConnectingAnimationRunner) once the code has 16 characters; check() is the start
// the paste (os1) and retry (ns1) actions share, refusing any other length.
package unnamed;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ms1 implements r61 {
    /**
     * clean's cut-off and check's length gate both use this value, so the field can never hold
     * more than check accepts.
     */
    static final int CODE_LENGTH = 16;

    /**
     * The animatables, state holders, keyboard, view and focus requester are not used here; they
     * are handed unchanged to check and from there to the ConnectingAnimationRunner.
     */
    private final FloatAnimatable spinner;
    private final FloatAnimatable pulse;
    private final FloatAnimatable shake;
    private final FloatAnimatable check;
    private final CoroutineScope scope;
    private final d31 focusRequester;
    private final r61 onChecking;
    private final j72 checkingState;
    private final j72 codeState;
    private final j72 messageState;
    private final j72 networkErrorState;
    private final j72 rejectedState;
    private final j72 busyState;
    private final j72 statusState;
    private final j72 doneState;
    private final td3 keyboard;
    private final View view;
    private final boolean reduceMotion;

    public ms1(FloatAnimatable spinner, FloatAnimatable pulse, FloatAnimatable shake, FloatAnimatable check,
            CoroutineScope scope, d31 focusRequester, r61 onChecking, j72 checkingState, j72 codeState,
            j72 messageState, j72 networkErrorState, j72 rejectedState, j72 busyState, j72 statusState, j72 doneState,
            td3 keyboard, View view, boolean reduceMotion) {
        this.spinner = spinner;
        this.pulse = pulse;
        this.shake = shake;
        this.check = check;
        this.scope = scope;
        this.focusRequester = focusRequester;
        this.onChecking = onChecking;
        this.checkingState = checkingState;
        this.codeState = codeState;
        this.messageState = messageState;
        this.networkErrorState = networkErrorState;
        this.rejectedState = rejectedState;
        this.busyState = busyState;
        this.statusState = statusState;
        this.doneState = doneState;
        this.keyboard = keyboard;
        this.view = view;
        this.reduceMotion = reduceMotion;
    }

    @Override
    public Object invoke(Object value) {
        // The raw input is cleaned before it is stored, so typing "ab-12" leaves "AB12" in the
        // field.
        String code = clean(((ho3) value).text);
        codeState.setValue(new ho3(code));
        // check runs on every change but returns at once until the cleaned code reaches 16
        // characters.
        check(code, onChecking, keyboard, reduceMotion, spinner, pulse, shake, check, checkingState, busyState,
                messageState, networkErrorState, statusState, view, doneState, rejectedState, focusRequester, scope);
        return hv3.a;
    }

    /** The code as the field keeps it: letters and digits, upper case, at most 16. */
    static String clean(String text) {
        StringBuilder code = new StringBuilder();
        // The loop stops as soon as 16 characters are kept, so the rest of a long text is never
        // scanned; spaces and separators are skipped, not counted.
        for (int i = 0; i < text.length() && code.length() < CODE_LENGTH; i++) {
            char c = text.charAt(i);
            // isLetterOrDigit accepts letters and digits of any script, not only ASCII; each kept
            // one is upper-cased on its own.
            if (Character.isLetterOrDigit(c)) {
                code.append(Character.toUpperCase(c));
            }
        }
        return code.toString();
    }

    /** Starts the check of a 16-character code unless one is running; any other length is not submitted. */
    static void check(String code, r61 onChecking, td3 keyboard, boolean reduceMotion, FloatAnimatable spinner,
            FloatAnimatable pulse, FloatAnimatable shake, FloatAnimatable check, j72 checkingState, j72 busyState,
            j72 messageState, j72 networkErrorState, j72 statusState, View view, j72 doneState, j72 rejectedState,
            d31 focusRequester, CoroutineScope scope) {
        // A code of 15 or 17 characters returns here with no effect, as does a 16-character code
        // while checkingState holds true; this method never sets checkingState itself.
        if (code.length() != CODE_LENGTH || (Boolean) checkingState.getValue()) {
            return;
        }
        // A new runner is built for each accepted code, capturing the code together with every
        // handle passed in.
        ConnectingAnimationRunner runner = new ConnectingAnimationRunner(onChecking, keyboard, code, reduceMotion,
                spinner, pulse, shake, check, checkingState, busyState, messageState, networkErrorState, statusState,
                view, doneState, rejectedState, focusRequester);
        // The launched coroutine's own scope parameter is ignored; the runner receives the outer
        // scope given to check.
        Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block =
                (launched, continuation) -> runner.run(scope, continuation);
        // launch returns at once and the check proceeds in the scope, so the field, paste and
        // retry callers are not blocked.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}

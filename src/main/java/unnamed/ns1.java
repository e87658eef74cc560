// The licence form's retry action (ns1, an app lambda, shown after a check failed for want of a
// network): checks the code in the field again (ms1.check: 16 characters only).
package unnamed;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

public final class ns1 implements p61 {
    /**
     * These fields mirror ms1's, but the constructor takes codeState before checkingState, unlike
     * ms1; both are j72, so swapping those arguments compiles without complaint.
     */
    private final FloatAnimatable spinner;
    private final FloatAnimatable pulse;
    private final FloatAnimatable shake;
    private final FloatAnimatable check;
    private final CoroutineScope scope;
    private final d31 focusRequester;
    private final r61 onChecking;
    /**
     * codeState is the only state read here; all the others are handed to check as they are.
     */
    private final j72 codeState;
    private final j72 checkingState;
    private final j72 busyState;
    private final j72 messageState;
    private final j72 networkErrorState;
    private final j72 statusState;
    private final j72 doneState;
    private final j72 rejectedState;
    private final td3 keyboard;
    private final View view;
    private final boolean reduceMotion;

    public ns1(FloatAnimatable spinner, FloatAnimatable pulse, FloatAnimatable shake, FloatAnimatable check,
            CoroutineScope scope, d31 focusRequester, r61 onChecking, j72 codeState, j72 checkingState, j72 busyState,
            j72 messageState, j72 networkErrorState, j72 statusState, j72 doneState, j72 rejectedState, td3 keyboard,
            View view, boolean reduceMotion) {
        this.spinner = spinner;
        this.pulse = pulse;
        this.shake = shake;
        this.check = check;
        this.scope = scope;
        this.focusRequester = focusRequester;
        this.onChecking = onChecking;
        this.codeState = codeState;
        this.checkingState = checkingState;
        this.busyState = busyState;
        this.messageState = messageState;
        this.networkErrorState = networkErrorState;
        this.statusState = statusState;
        this.doneState = doneState;
        this.rejectedState = rejectedState;
        this.keyboard = keyboard;
        this.view = view;
        this.reduceMotion = reduceMotion;
    }

    /**
     * Because check gates on length and on checkingState, a retry with a short code or while a
     * check runs returns with nothing changed.
     */
    @Override
    public Object a() {
        // The stored text is passed without ms1.clean; the field's change handler and the paste
        // action both store cleaned text.
        ms1.check(((ho3) codeState.getValue()).text, onChecking, keyboard, reduceMotion, spinner, pulse, shake, check,
                checkingState, busyState, messageState, networkErrorState, statusState, view, doneState,
                rejectedState, focusRequester, scope);
        return hv3.a;
    }
}

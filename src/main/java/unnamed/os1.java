// The licence form's paste action (os1, an app lambda): puts the clipboard's text in the field as the
// field keeps it (ms1.clean) and checks it (ms1.check: 16 characters only).
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

public final class os1 implements p61 {
    /**
     * These fields match ms1.check's parameters except context, which is used only to reach the
     * clipboard and to coerce the clip to text.
     */
    private final Context context;
    private final j72 checkingState;
    private final j72 codeState;
    private final j72 messageState;
    private final j72 networkErrorState;
    private final j72 rejectedState;
    private final CoroutineScope scope;
    private final r61 onChecking;
    private final td3 keyboard;
    private final boolean reduceMotion;
    private final FloatAnimatable spinner;
    private final FloatAnimatable pulse;
    private final FloatAnimatable shake;
    private final FloatAnimatable check;
    private final j72 busyState;
    private final j72 statusState;
    private final View view;
    private final j72 doneState;
    private final d31 focusRequester;

    /**
     * The parameter order differs from the ms1 and ns1 constructors and most parameters share a
     * type, so callers must match it by position.
     */
    public os1(Context context, j72 checkingState, j72 codeState, j72 messageState, j72 networkErrorState,
            j72 rejectedState, CoroutineScope scope, r61 onChecking, td3 keyboard, boolean reduceMotion,
            FloatAnimatable spinner, FloatAnimatable pulse, FloatAnimatable shake, FloatAnimatable check,
            j72 busyState, j72 statusState, View view, j72 doneState, d31 focusRequester) {
        this.context = context;
        this.checkingState = checkingState;
        this.codeState = codeState;
        this.messageState = messageState;
        this.networkErrorState = networkErrorState;
        this.rejectedState = rejectedState;
        this.scope = scope;
        this.onChecking = onChecking;
        this.keyboard = keyboard;
        this.reduceMotion = reduceMotion;
        this.spinner = spinner;
        this.pulse = pulse;
        this.shake = shake;
        this.check = check;
        this.busyState = busyState;
        this.statusState = statusState;
        this.view = view;
        this.doneState = doneState;
        this.focusRequester = focusRequester;
    }

    @Override
    public Object a() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service and an empty clipboard both leave text null below.
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        // Only the first clip item is read; coerceToText turns non-text items, such as a URI, into
        // text.
        CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).coerceToText(context) : null;
        // With no text the field keeps its current code and no check starts.
        if (text == null) {
            return hv3.a;
        }
        // The cleaned text replaces the field even when it is not 16 long: "abcd-efgh" stores
        // "ABCDEFGH" and check then returns; a paste during a running check also replaces the
        // field while check ignores it.
        String code = ms1.clean(text.toString());
        codeState.setValue(new ho3(code));
        ms1.check(code, onChecking, keyboard, reduceMotion, spinner, pulse, shake, check, checkingState, busyState,
                messageState, networkErrorState, statusState, view, doneState, rejectedState, focusRequester, scope);
        return hv3.a;
    }
}

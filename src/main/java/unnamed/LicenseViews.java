package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/**
 * The licence screen's pieces: the licence icon (the licence-key icon of the code row, os6.w) and the code form.
 */
public final class LicenseViews {
    private LicenseViews() {
    }

    public static IconImage licenseIcon() {
        return os6.w();
    }

    /**
     * The licence code form the licence screen shows while no licence is active: remembers the form's states, its four
     * animation values and a coroutine scope for the check, and shows ks1 through AnimatedContent on whether the
     * check succeeded (nothing animates here). onEntry gets false once a code is accepted.
     */
    public static void codeForm(r61 onEntry, y71 composer, int changed) {
        composer.Y(-1032481937);
        bh2 colors = (bh2) composer.k(rp3.a);
        Context context = (Context) composer.k(ib.b);
        View view = (View) composer.k(ib.f);
        Object scope = composer.M();
        if (scope == ia0.a) {
            scope = qa7.p(composer);
            composer.g0(scope);
        }
        Object focusRequester = composer.M();
        if (focusRequester == ia0.a) {
            focusRequester = new d31();
            composer.g0(focusRequester);
        }
        FloatAnimatable check = animatable(composer);
        FloatAnimatable spinner = animatable(composer);
        FloatAnimatable pulse = animatable(composer);
        FloatAnimatable shake = animatable(composer);
        Object shakeLayer = composer.M();
        if (shakeLayer == ia0.a) {
            shakeLayer = new r00(shake);
            composer.g0(shakeLayer);
        }
        j72 codeState = state(composer, new ho3(""));
        j72 checkingState = state(composer, Boolean.FALSE);
        j72 focusedState = state(composer, Boolean.FALSE);
        j72 messageState = state(composer, null);
        j72 networkErrorState = state(composer, Boolean.FALSE);
        j72 rejectedState = state(composer, null);
        j72 busyState = state(composer, Boolean.FALSE);
        j72 statusState = state(composer, ValidationStatus.NEUTRAL);
        j72 doneState = state(composer, Boolean.FALSE);
        // The stand-in host has no software keyboard to hide; runs with animators off check without the spin.
        td3 keyboard = null;
        boolean reduceMotion = !ValueAnimator.areAnimatorsEnabled();
        String code = ((ho3) codeState.getValue()).text;
        g90 content = xz1.D(-1405806205, new ks1(onEntry, colors, (d31) focusRequester, (CoroutineScope) scope,
                keyboard, check, spinner, view, pulse, shake, code, (r00) shakeLayer, context, codeState, checkingState,
                focusedState, messageState, networkErrorState, rejectedState, reduceMotion, busyState, statusState,
                doneState), composer);
        Boolean done = (Boolean) doneState.getValue();
        composer.X(-1405791010);
        content.h(new qg(), done, composer, 0);
        composer.q(false);
        qs2 restart = composer.s();
        if (restart != null) {
            restart.d = (next, flags) -> {
                codeForm(onEntry, (y71) next, changed | 1);
                return hv3.a;
            };
        }
    }

    private static j72 state(y71 composer, Object initial) {
        Object value = composer.M();
        if (value == ia0.a) {
            value = u84.w(initial);
            composer.g0(value);
        }
        return (j72) value;
    }

    private static FloatAnimatable animatable(y71 composer) {
        Object value = composer.M();
        if (value == ia0.a) {
            value = nk1.a(0.0F);
            composer.g0(value);
        }
        return (FloatAnimatable) value;
    }
}

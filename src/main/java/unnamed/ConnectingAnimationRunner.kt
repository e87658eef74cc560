/*
 * Runs one token check with its animations, from the loading state to success or failure. It
 * raises the loading and busy flags, starts the check on the grouped input text and keeps the
 * spinner going until the check's job leaves its running state. On failure it plays a shake, sets
 * an error message and resets every state back to idle. On success it plays the pulse and sets the
 * done flag.
 */
package unnamed

import android.os.Build
import android.view.View
import java.io.IOException
import unnamed.Delays as ha4

class ConnectingAnimationRunner(
    private val loadingHolder: r61,
    private val listener: td3?,
    private val inputText: String,
    private val animated: Boolean,
    private val spinner: eg,
    private val pulseAnimator: eg,
    private val shakeAnimator: eg,
    private val checkAnimator: eg,
    private val loadingFlag: j72,
    private val busyFlag: j72,
    private val messageState: j72,
    private val errorVisible: j72,
    private val statusState: j72,
    private val view: View,
    private val doneFlag: j72,
    private val inputState: j72,
    private val handle: d31
) {
    suspend fun run(scope: ye0) {
        loadingFlag.setValue(true)
        busyFlag.setValue(true)
        // Clearing the message and error flags first stops text from an earlier failure showing
        // during this run.
        messageState.setValue(null as Integer?)
        errorVisible.setValue(false)
        loadingHolder.e(true)
        if (listener != null) {
            (listener as xm0).a()
        }
        tz.w(scope, null, AnimatableTask(checkAnimator, null, 2.toByte()), 3)
        ha4.j(450L)

        // The grouped, hyphen-joined form of the input is what gets checked, not the raw text.
        val groupedText = d60.A0(wg3.c0(inputText), "-", null, null, null, 62)
        val job = tz.l(scope, TokenCheckTask(groupedText, null, 1.toByte()))
        // Animate at least once, then keep going while the check is still running
        do {
            if (animated) {
                ha4.j(300L)
            } else {
                // Each pass turns the spinner one more full 360-degree turn past its current
                // angle, so for example 90 becomes 450.
                val f = ((spinner.d() as Number).toFloat() + 360.0f)
                val spec = t18.N(950, 2, xs0.a)
                FloatAnimations.a(spinner, f, spec)
            }
        } while ((job as wl1).R() is lg1)
        val outcome = job.f()
        val ptr = (outcome as aw2).t
        busyFlag.setValue(false)
        if (ptr is zv2) {
            // Only an IOException counts as a network failure; any other error counts as an
            // invalid token.
            val isIOException = if (aw2.a(ptr) is IOException) 1 else 0
            // The input is stored only when the token itself was rejected, not when the network
            // failed.
            if (isIOException == 0) {
                inputState.setValue(inputText)
            }
            statusState.setValue(ValidationStatus.FAILURE)
            // On API 30 and later, 17 is HapticFeedbackConstants.REJECT; older versions fall back
            // to 0, LONG_PRESS.
            view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) 17 else 0)
            // The shake restarts from 0 so it plays again on every failure.
            shakeAnimator.f(0.0f)
            val spec = t18.N(500, 2, xs0.b)
            FloatAnimations.a(shakeAnimator, 1.0f, spec)
            ha4.j(250L)
            val springSpec = t18.L(0.75f, 400.0f, null, 4)
            FloatAnimations.a(checkAnimator, 0.0f, springSpec)
            errorVisible.setValue(isIOException != 0)
            messageState.setValue(
                if (isIOException != 0) Integer(com.zalmedor.greennet.R.string.no_internet_desc)
                else Integer(com.zalmedor.greennet.R.string.invalid_token)
            )
            ha4.j(300L)
            statusState.setValue(ValidationStatus.NEUTRAL)
            loadingFlag.setValue(false)
            loadingHolder.e(false)
            // Any exception here is ignored so that the listener is still notified below.
            try {
                d31.a(handle)
            } catch (e: Throwable) {
            }
            if (listener != null) {
                (listener as xm0).b()
            }
        } else {
            statusState.setValue(ValidationStatus.SUCCESS)
            // On API 30 and later, 16 is HapticFeedbackConstants.CONFIRM.
            view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) 16 else 0)
            ha4.j(550L)
            tz.w(scope, null, SpinnerFinishTask(animated, spinner, null), 3)
            val f = 1.0f
            val spec = t18.N(750, 2, xs0.a)
            FloatAnimations.a(pulseAnimator, f, spec)
            doneFlag.setValue(true)
        }
    }
}

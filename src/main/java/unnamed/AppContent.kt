package unnamed

import android.app.Activity
import com.zalmedor.greennet.MainActivity
import com.zalmedor.greennet.R

/**
 * The root of GreenNet's screens (MainActivity's content): runs the launch sequence once, shows where it is (launching,
 * offline with a retry, an update required), asks the system for the VPN consent the controller needs, and asks for
 * the in-app review when the controller wants it. (The home screen joins READY once its files build.)
 */
@Suppress("UNUSED_PARAMETER")
class AppContent(private val activity: MainActivity, private val controller: VpnController, kind: Byte) : f71 {
    override fun j(composer: Any?, changed: Any?): Any? {
        val c = composer as y71
        val launches = rememberState(c, 0)
        qa7.e(effect { controller.launch() }, c, launches.value)
        qa7.e(effect {
            controller.events.collect { consent ->
                activity.launchForResult(consent, VPN_CONSENT) { result ->
                    controller.vpnLaunch?.complete(result == Activity.RESULT_OK)
                }
            }
        }, c, Unit)
        val phase = kl5.k(controller.connectionPhase, c).value as ConnectionPhase
        val rating = kl5.k(controller.showRatingPrompt, c).value as Boolean
        qa7.e(effect {
            if (rating) {
                controller.showRatingPrompt.value = false
                activity.requestInAppReview()
            }
        }, c, rating)
        text(c, activity.getString(R.string.app_name))
        when (phase) {
            ConnectionPhase.LAUNCHING -> Unit
            ConnectionPhase.OFFLINE -> {
                text(c, activity.getString(R.string.no_internet_title))
                text(c, activity.getString(R.string.no_internet_description))
                button(c, activity.getString(R.string.retry)) { launches.value = launches.value as Int + 1 }
            }
            ConnectionPhase.UPDATE_REQUIRED -> text(c, activity.getString(R.string.update_required))
            ConnectionPhase.READY -> Unit
        }
        return Unit
    }

    companion object {
        private const val VPN_CONSENT = 0x5650
    }

    private fun rememberState(c: y71, initial: Any): j72 {
        val remembered = c.M()
        if (remembered !== ia0.a) return remembered as j72
        return u84.w(initial).also { c.g0(it) }
    }

    private fun effect(block: suspend () -> Unit) = object : f71 {
        override fun j(first: Any?, second: Any?): Any? = (second as nd0).call(block)
    }

    private fun text(c: y71, value: String) {
        c.leaf("Text", s32.a).text = value
    }

    private fun button(c: y71, label: String, onClick: () -> Unit) {
        c.leaf("Button", os6.m(s32.a, true, label, p61 { onClick() }, 0)).text = label
    }
}

package unnamed

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import com.zalmedor.greennet.MainActivity
import com.zalmedor.greennet.R
import com.zalmedor.greennet.helpers.AppUtils

/**
 * The root of GreenNet's screens (MainActivity's content), in the palette of the activity's theme: runs the launch
 * sequence once, shows where it is (launching; offline or an update required, with the connection panel's Connect and
 * Retry), asks the system for the VPN consent the controller needs, asks for the in-app review and the notification
 * permission when the controller wants them, shows the launch's dialog and refreshes the announcements once the server
 * config is in. Once ready: the screen the bottom bar picks (home with the announcements bell, settings,
 * account with its licence screen) or the one an announcement's action names, Premium opening the paywall, and the
 * announcements overlay.
 */
@Suppress("UNUSED_PARAMETER")
class AppContent(private val activity: MainActivity, private val controller: VpnController, kind: Byte) : f71 {
    override fun j(composer: Any?, changed: Any?): Any? {
        val c = composer as y71
        // The palette follows the theme the activity applied: dark for Dark, and for System in night mode.
        val theme = activity.themeState.value as ThemeMode
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        c.startProviders(rp3.a, if (theme == ThemeMode.DARK || theme == ThemeMode.SYSTEM && night) bh2.DARK else bh2.LIGHT)
        val launches = rememberState(c, 0)
        qa7.e(effect { controller.launch() }, c, launches.value)
        qa7.e(effect {
            controller.events.collect { consent ->
                activity.launchForResult(consent, VPN_CONSENT) { result ->
                    controller.vpnLaunch?.complete(result == Activity.RESULT_OK)
                }
            }
        }, c, Unit)
        val phaseState = kl5.k(controller.connectionPhase, c)
        val phase = phaseState.value as ConnectionPhase
        val rating = kl5.k(controller.showRatingPrompt, c).value as Boolean
        qa7.e(effect {
            if (rating) {
                controller.showRatingPrompt.value = false
                activity.requestInAppReview()
            }
        }, c, rating)
        // The notification prompt, once per install: the permission the free-session notifications need.
        val notify = kl5.k(controller.showNotificationPrompt, c).value as Boolean
        qa7.e(effect {
            if (notify) {
                controller.showNotificationPrompt.value = false
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATIONS)
                }
            }
        }, c, notify)
        // Announcements are refreshed once the server config is in, with its allowUpdateAnnouncements.
        val remoteConfig = kl5.k(controller.remoteConfig, c).value as RemoteConfig?
        qa7.e(effect { scope ->
            if (remoteConfig != null) {
                AnnouncementRefresher(AppServices.announcementsViewModel(),
                    remoteConfig.json.optBoolean("allowUpdateAnnouncements", false)).invoke(scope)
            }
        }, c, remoteConfig)
        // Each phase and each screen composes in its own group, so their remembered values never mix.
        c.startReplaceGroup(phase.ordinal)
        when (phase) {
            ConnectionPhase.LAUNCHING -> text(c, activity.getString(R.string.app_name))
            // The connection panel: the phase's message with Connect and Retry (Retry runs the launch again).
            ConnectionPhase.OFFLINE, ConnectionPhase.UPDATE_REQUIRED -> {
                text(c, activity.getString(R.string.app_name))
                ComposeRenderLambda(controller, launches, phaseState, 4.toByte()).invoke(ColumnContentScope.INSTANCE, c, 0)
            }
            ConnectionPhase.READY -> {
                val screen = rememberState(c, ScreenKind.HOME)
                val premium = kl5.k(controller.billingState.isPremium, c) as j72
                // An announcement's "activity" action names a screen: Premium, Settings (help and about are there) or home.
                val navigation = AppServices.announcementsViewModel().navigation
                val target = kl5.k(navigation, c).value as AppScreen?
                qa7.e(effect {
                    if (target != null) {
                        screen.value = when (target) {
                            AppScreen.MAIN -> ScreenKind.HOME
                            AppScreen.PREMIUM -> ScreenKind.PREMIUM
                            else -> ScreenKind.SETTINGS
                        }
                        navigation.value = null
                    }
                }, c, target)
                c.startReplaceGroup((screen.value as ScreenKind).ordinal)
                when (screen.value as ScreenKind) {
                    ScreenKind.HOME, ScreenKind.STATS -> {
                        // The bell above the home screen opens the announcements (the overlay host shows them).
                        ApplicationUtils.AnnouncementsButton(s32.a, c, 0)
                        AppHelpers.ConnectionPanel(false, c, 0)
                    }
                    ScreenKind.PREMIUM -> qa7.e(effect {
                        controller.paywallReason.value = PaywallReason.UPGRADE
                        screen.value = ScreenKind.HOME
                    }, c, Unit)
                    ScreenKind.SETTINGS -> settings(c, premium)
                    ScreenKind.ACCOUNT -> account(c, premium)
                }
                c.endGroup(false)
                ApplicationUtils.AnnouncementOverlayHost(0, c)
                // The bottom bar: Stats stands where Premium does once the user is premium.
                ComposeRenderLambda(c.consume(rp3.a), screen, premium, 3.toByte()).invoke(cz2.a, c, 0)
                Paywall(activity, controller).show(c)
            }
        }
        c.endGroup(false)
        // The launch's dialog (the server config's showDialog) over the app: its title, its description and OK closing it.
        val dialog = kl5.k(controller.dialogContent, c).value as DialogContent?
        c.startReplaceGroup(if (dialog != null) 1 else 0)
        if (dialog != null) {
            val close = p61 { controller.dialogContent.value = null }
            ok1.a(close, f71 { _, _ -> text(c, activity.getString(R.string.ok), close) }, null, null, null,
                f71 { _, _ -> text(c, dialog.title) }, f71 { _, _ -> text(c, dialog.desc) }, null, 0L, 0L, 0L, 0L, null, c, 0, 0)
        }
        c.endGroup(false)
        c.endProviders()
        return Unit
    }

    /** The account screen, or the licence screen its "Licence code" opens (back returns). */
    private fun account(c: y71, premium: j72) {
        val licence = rememberState(c, false)
        c.startReplaceGroup(if (licence.value == true) 1 else 0)
        if (licence.value == true) {
            UiUtils.showLicenseSection(activity.getString(R.string.license_code), p61 { licence.value = false }, c, 0)
        } else {
            LicenseScreenContent(
                c.consume(rp3.a) as bh2, premium, kl5.k(controller.billingState.license, c), activity, p61 { licence.value = true }
            ).invoke(j00.a, c, 0)
        }
        c.endGroup(false)
    }

    /** The settings screen, or its language list while that is open. */
    private fun settings(c: y71, premium: j72) {
        val prefs = AppServices.prefsStore().preferences
        val languages = rememberState(c, false)
        c.startReplaceGroup(if (languages.value == true) 1 else 0)
        if (languages.value == true) {
            val close = object : ClickAction {
                override fun a(): Any? = Unit.also { languages.value = false }
            }
            ComposeRenderLambda(close, c.consume(rp3.a), VpnMode.ENGLISH, 1.toByte()).invoke(j00.a, c, 0)
        } else {
            // The theme the activity applied from the stored appearance; a choice is stored and applied again.
            val theme = activity.themeState
            val openLanguages = object : r61 {
                override fun invoke(open: Any?): Any? = Unit.also { languages.value = open }
            }
            SettingsScreen(
                c.consume(rp3.a) as bh2, p61 { controller.paywallReason.value = PaywallReason.UPGRADE }, premium,
                ThemeChoice(activity, prefs, theme), theme.value as ThemeMode, openLanguages,
                rememberState(c, false), rememberState(c, false), rememberState(c, false), rememberState(c, false),
                AppServices.appScope, controller, kl5.k(controller.billingState.license, c), activity,
                rememberState(c, AppUtils.getSupportIntent(activity).dataString!!), rememberState(c, true)
            ).invoke(ColumnContentScope.INSTANCE, c, 0)
        }
        c.endGroup(false)
    }

    companion object {
        private const val VPN_CONSENT = 0x5650
        private const val NOTIFICATIONS = 0x4E54
    }

    private fun rememberState(c: y71, initial: Any): j72 {
        val remembered = c.M()
        if (remembered !== ia0.a) return remembered as j72
        return u84.w(initial).also { c.g0(it) }
    }

    /** A launched effect's block: it runs on the effect's scope (first) with the effect's continuation (second). */
    private fun effect(block: suspend (EffectScope) -> Unit) = object : f71 {
        override fun j(first: Any?, second: Any?): Any? = (second as nd0).call { block(first as EffectScope) }
    }

    private fun text(c: y71, value: String, onClick: p61? = null) {
        c.leaf("Text", if (onClick == null) s32.a else os6.m(s32.a, true, null, onClick, 0)).text = value
    }
}

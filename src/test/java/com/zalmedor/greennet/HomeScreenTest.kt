/*
 * Drives the home screen that the launcher's MainActivity composes, through the GreenNetRun
 * helpers and the node tree of its composition. Before each test BackendStandIn is started. Each
 * test opens the screen, keeping the ActivityController so teardown can destroy it. Every click on
 * content that arrives asynchronously is preceded by an await that polls the screen or a shared
 * AppServices object. Connecting follows a fixed order: click Connect, answer the VPN consent
 * activity with RESULT_OK, then call serviceCommand, whose returned ServiceController is kept for
 * teardown.
 */
package com.zalmedor.greennet

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.view.ViewGroup
import backend.BackendStandIn
import com.zalmedor.greennet.GreenNetRun.await
import com.zalmedor.greennet.GreenNetRun.runApp
import com.zalmedor.greennet.GreenNetRun.serviceCommand
import com.zalmedor.greennet.GreenNetRun.startBackend
import org.junit.After
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import com.zalmedor.greennet.vpn.GhostVpnService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppServices
import unnamed.ComposeHost
import unnamed.Composition
import unnamed.ConnectionPhase
import unnamed.GeoInfoLaunch
import unnamed.LocationInfo
import unnamed.PaywallReason
import unnamed.SpeedTestPhase
import unnamed.VpnConnector
import unnamed.VpnState

/** GreenNet's home screen as the launcher opens it, driven through its node tree. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * The Robolectric application; only the offline test uses it, for the connectivity service and
     * the launch intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // The @After below stops BackendStandIn, so every test needs a fresh start here before
        // home() or a launch reaches the backend.
        startBackend()
    }

    /**
     * Set by home() or by the offline test's own launch; it stays null if a test never launched,
     * which the safe calls in teardown allow.
     */
    private var started: ActivityController<MainActivity>? = null
    /**
     * Only tests that connect fill this, so teardown destroys the service they started.
     */
    private var service: ServiceController<GhostVpnService>? = null

    @After
    fun stopBackend() {
        // The activity goes away with its composition, so nothing of this test recomposes in the next one.
        started?.pause()?.stop()?.destroy()
        service?.destroy()
        // The backend is stopped last, after the activity and the service that could still be
        // talking to it.
        BackendStandIn.stop()
    }

    /**
     * Destructures GreenNetRun.home()'s pair, keeps the controller in started, and hands back the
     * activity with the screen's composition.
     */
    private fun home() = GreenNetRun.home().let { (controller, screen) -> started = controller; controller.get() to screen }

    @Test
    fun theConnectButtonConnectsAndDisconnects() {
        val (activity, screen) = home()
        assertTrue(screen.texts().containsAll(listOf("Disconnected", "Unprotected", "Current location", "Optimal Location")))
        assertTrue(screen.click("Connect"))
        // The Connect click starts the VPN consent activity for a result; peek waits for it
        // without consuming it, and the next line takes it.
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(activity).nextStartedActivityForResult
        // Only a RESULT_OK answer to that same intent lets the button move on to Connecting.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        await { screen.find("Connecting") != null }
        // While it works, the button ignores clicks.
        assertFalse(screen.click("Connecting"))
        // The returned controller is stored at once, so teardown destroys the service even if a
        // later assertion fails.
        val service = serviceCommand(null).also { this.service = it }
        await { screen.find("Disconnect") != null }
        assertTrue(screen.texts().containsAll(listOf("Connected", "Protected", "Exit IP", "Free session", "Go premium")))
        screen.click("Disconnect")
        // After Disconnect the same controller is given back to serviceCommand; the button returns
        // to Connect only after that.
        serviceCommand(service)
        await { screen.find("Connect") != null }
        // The end state is read from VpnConnector's shared state, not from the screen.
        assertEquals(VpnState.Disconnected, VpnConnector.state.value)
    }

    @Test
    fun theLocationCardPicksALocationAndAPremiumOneOpensThePaywall() {
        val (_, screen) = home()
        val controller = AppServices.vpnController()
        // The location card is clicked only once the repository's connectionState, read as an
        // untyped StateFlow, holds a non-empty List.
        await { (AppServices.groupRepository().connectionState as StateFlow<*>).value.let { it is List<*> && it.isNotEmpty() } }
        screen.click("Current location")
        await { screen.find("Finland, Helsinki") != null }
        screen.click("Finland, Helsinki")
        // The Optimal Location text disappears once a location is chosen; the repository's
        // currentGroupView is then checked to be a LocationInfo with that name.
        await { screen.find("Optimal Location") == null }
        assertEquals("Finland, Helsinki", ((AppServices.groupRepository().currentGroupView as StateFlow<*>).value as LocationInfo).name)
        screen.click("Current location")
        await { screen.find("United Kingdom, London") != null }
        screen.click("United Kingdom, London")
        // Picking London does not change the location: it sets the controller's paywallReason to
        // UPGRADE.
        await { controller.paywallReason.value == PaywallReason.UPGRADE }
    }

    @Test
    fun theBottomBarSwitchesScreensAndPremiumOpensThePaywall() {
        val (_, screen) = home()
        screen.click("Account")
        await { screen.find("Licence code") != null }
        screen.click("Settings")
        // The settings screen is recognised only by what is missing: neither the account screen's
        // Licence code nor home's Current location.
        await { screen.find("Licence code") == null && screen.find("Current location") == null }
        screen.click("Premium")
        await { AppServices.vpnController().paywallReason.value == PaywallReason.UPGRADE }
        screen.click("Home")
        await { screen.find("Current location") != null }
    }

    @Test
    fun theSpeedTestRowRunsTheSpeedTestWhileConnected() {
        val (activity, screen) = home()
        screen.click("Connect")
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        service = serviceCommand(null)
        // This row appears only after the consent answer and the service command, that is, once
        // the VPN is connected.
        await { screen.find("Run speed test") != null }
        screen.click("Run speed test")
        // The speed test gets a 60-second wait, compared with the default used elsewhere.
        await(60) { AppServices.speedTester.stateFlow.value.phase == SpeedTestPhase.DONE }
        // The results replace the row: ping, download and upload from the stand-in.
        await { screen.texts().count { Regex("[0-9.]+ Mbps").matches(it) } == 2 && screen.texts().any { it.endsWith(" ms") } }
        // At least one request to a path starting with /__down must have reached BackendStandIn,
        // so the download measurement went to it.
        assertFalse(BackendStandIn.requests().none { it.path().startsWith("/__down") })
    }


    @Test
    fun aConnectedLocationShowsTheExitsCountry() {
        val (activity, screen) = home()
        // GeoInfoLaunch is run on AppServices.appScope before the picker opens; geoInfoFetcher
        // must be set, or the !! throws.
        runApp { GeoInfoLaunch(AppServices.geoInfoFetcher!!, null, 4).invoke(AppServices.appScope) }
        await { (AppServices.groupRepository().connectionState as StateFlow<*>).value.let { it is List<*> && it.isNotEmpty() } }
        screen.click("Current location")
        await { screen.find("Finland, Helsinki") != null }
        screen.click("Finland, Helsinki")
        await { screen.find("Optimal Location") == null }
        screen.click("Connect")
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        service = serviceCommand(null)
        // The exit's country is the trace's (the stand-in answers from Germany).
        await { screen.find("Germany") != null }
    }

    @Test
    fun theLaunchShowsTheConfigsDialogAndAsksForNotificationsOnce() {
        // The title is set before home(), so the dialog shown at launch can carry it.
        BackendStandIn.dialogTitle = "Maintenance tonight"
        val (activity, screen) = home()
        await { screen.find("Maintenance tonight") != null }
        screen.click("OK")
        await { screen.find("Maintenance tonight") == null }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // After the one POST_NOTIFICATIONS request, the controller's showNotificationPrompt is
        // false, so the prompt is not offered again.
        assertFalse(AppServices.vpnController().showNotificationPrompt.value)
    }

    @Test
    fun offlineTheConnectionPanelOffersConnectAndRetry() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The current network info is saved so it can be restored before Retry.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // This test launches directly instead of through home(), and still stores the controller
        // for teardown.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started = it }.get()
        val screen = (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHost).composition
        await { screen.find("Retry") != null }
        assertTrue(screen.texts().containsAll(listOf("No internet connection. Check your network and try again.", "Connect")))
        // The network comes back before Retry, so the retry runs online and ends on home's
        // location card.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        screen.click("Retry")
        await { screen.find("Current location") != null }
    }
}

package com.zalmedor.greennet

import android.app.Activity
import android.view.ViewGroup
import backend.BackendStandIn
import com.zalmedor.greennet.GreenNetRun.await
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppServices
import unnamed.ComposeHost
import unnamed.Composition
import unnamed.ConnectionPhase
import unnamed.LocationInfo
import unnamed.PaywallReason
import unnamed.VpnConnector
import unnamed.VpnState

/** GreenNet's home screen as the launcher opens it, driven through its node tree. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        startBackend()
    }

    private var started: ActivityController<MainActivity>? = null

    @After
    fun stopBackend() {
        // The activity goes away with its composition, so nothing of this test recomposes in the next one.
        started?.pause()?.stop()?.destroy()
        BackendStandIn.stop()
    }

    private fun home(): Pair<MainActivity, Composition> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started = it }.get()
        await { AppServices.vpnController().connectionPhase.value == ConnectionPhase.READY }
        val host = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHost
        await { host.composition.find("Connect") != null }
        return activity to host.composition
    }

    @Test
    fun theConnectButtonConnectsAndDisconnects() {
        val (activity, screen) = home()
        assertTrue(screen.texts().containsAll(listOf("Disconnected", "Unprotected", "Current location", "Optimal Location")))
        assertTrue(screen.click("Connect"))
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        await { screen.find("Connecting") != null }
        // While it works, the button ignores clicks.
        assertFalse(screen.click("Connecting"))
        val service = serviceCommand(null)
        await { screen.find("Disconnect") != null }
        assertTrue(screen.texts().containsAll(listOf("Connected", "Protected", "Exit IP", "Free session", "Go premium")))
        screen.click("Disconnect")
        serviceCommand(service)
        await { screen.find("Connect") != null }
        assertEquals(VpnState.Disconnected, VpnConnector.state.value)
    }

    @Test
    fun theLocationCardPicksALocationAndAPremiumOneOpensThePaywall() {
        val (_, screen) = home()
        val controller = AppServices.vpnController()
        await { (AppServices.groupRepository().connectionState as StateFlow<*>).value.let { it is List<*> && it.isNotEmpty() } }
        screen.click("Current location")
        await { screen.find("Finland, Helsinki") != null }
        screen.click("Finland, Helsinki")
        await { screen.find("Optimal Location") == null }
        assertEquals("Finland, Helsinki", ((AppServices.groupRepository().currentGroupView as StateFlow<*>).value as LocationInfo).name)
        screen.click("Current location")
        await { screen.find("United Kingdom, London") != null }
        screen.click("United Kingdom, London")
        await { controller.paywallReason.value == PaywallReason.UPGRADE }
    }

    @Test
    fun theBottomBarSwitchesScreensAndPremiumOpensThePaywall() {
        val (_, screen) = home()
        screen.click("Account")
        await { screen.find("Licence code") != null }
        screen.click("Settings")
        await { screen.find("Licence code") == null && screen.find("Current location") == null }
        screen.click("Premium")
        await { AppServices.vpnController().paywallReason.value == PaywallReason.UPGRADE }
        screen.click("Home")
        await { screen.find("Current location") != null }
    }
}

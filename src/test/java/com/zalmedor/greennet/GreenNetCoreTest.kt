package com.zalmedor.greennet

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import backend.BackendStandIn
import com.zalmedor.greennet.GreenNetRun.await
import com.zalmedor.greennet.GreenNetRun.received
import com.zalmedor.greennet.GreenNetRun.runApp
import com.zalmedor.greennet.GreenNetRun.serviceCommand
import com.zalmedor.greennet.GreenNetRun.startBackend
import com.zalmedor.greennet.vpn.GhostVpnService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppServices
import unnamed.Analytics
import unnamed.AutoReconnect
import unnamed.DefaultNetworkCallback
import unnamed.ConnectionPhase
import unnamed.CrashReporter
import unnamed.GeoInfoLaunch
import unnamed.LocationInfo
import unnamed.LogCategory
import unnamed.PaywallReason
import unnamed.SpeedTestPhase
import unnamed.SpeedTester
import unnamed.VpnConnector
import unnamed.VpnState
import unnamed.LocalDnsProbe
import unnamed.MutableValue
import unnamed.TrafficSpeedSampler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A speed the sampler writes (the screen's state). */
private class Speed : MutableValue {
    /**
     * Volatile so the test thread polling in await sees the sampler's writes; starting at 0.0
     * keeps the Double cast in the test valid before the first sample.
     */
    @Volatile private var speed: Any? = 0.0
    override fun getValue() = speed
    override fun setValue(value: Any?) {
        speed = value
    }
}

/** GreenNet's core jobs, from GreenNetApp as the manifest starts it, against the backend, billing and engine stand-ins. */
@RunWith(RobolectricTestRunner::class)
class GreenNetCoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        startBackend()
    }

    @After
    fun stopBackend() {
        BackendStandIn.stop()
    }

    /**
     * Runs the controller's launch to completion through runApp and returns the phase it ended in,
     * so callers can assert READY, OFFLINE or UPDATE_REQUIRED.
     */
    private fun launched(): ConnectionPhase {
        val controller = AppServices.vpnController()
        runApp { controller.launch() }
        return controller.connectionPhase.value
    }

    @Suppress("UNCHECKED_CAST")
    private fun groups() = (AppServices.groupRepository().connectionState as StateFlow<List<LocationInfo>>).value

    @Test
    fun appStartWiresItsServicesAndStartupTasksFillTheGroups() {
        // The manifest's application class must be the one that ran, so the wiring checked below
        // comes from its start.
        assertTrue(app is GreenNetApp)
        assertNotNull(AppServices.billingManager)
        assertNotNull(AppServices.timerConfig)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReporter)
        assertTrue(Analytics.enabled)

        assertEquals(ConnectionPhase.READY, launched())
        // Startup task 0 refreshes the groups once the backend is found; groups without servers are left out.
        await { groups().isNotEmpty() }
        // The list must equal exactly these four ids, in this order.
        assertEquals(listOf("20", "21", "22", "23"), groups().map { it.id })
        assertFalse(received("/servers/getgroups").isEmpty())
    }

    @Test
    fun launchEndsOfflineWithoutNetworkAndBlockedWhenAnUpdateIsRequired() {
        BackendStandIn.minVersionCode = 201
        assertEquals(ConnectionPhase.UPDATE_REQUIRED, launched())

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(ConnectionPhase.OFFLINE, launched())
    }

    @Test
    fun connectStartsTheServiceWithAWorkingServerAndDisconnectStopsIt() {
        assertEquals(ConnectionPhase.READY, launched())
        val controller = AppServices.vpnController()
        controller.hitTap()
        // The system asks for the user's VPN consent; the screen answers through vpnLaunch.
        await { controller.vpnLaunch != null }
        // Granting consent lets the connect go on and ask for the service start that
        // serviceCommand delivers next.
        controller.vpnLaunch!!.complete(true)
        // Passing null makes serviceCommand build a new service from the recorded intent; the
        // returned controller is reused for the stop below.
        val service = serviceCommand(null)
        await { VpnConnector.state.value == VpnState.Connected && !controller.connectInProgress.value }
        assertNull(controller.connectionError.value)
        assertFalse(received("/servers/getmulticonfigs").isEmpty())
        assertTrue(AppServices.prefsStore().tunnelLinks.first().toString().startsWith("vless://"))

        // A second tap while connected asks for a stop, which goes to the same service instance.
        controller.hitTap()
        serviceCommand(service)
        await { VpnConnector.state.value == VpnState.Disconnected }
        assertEquals(0, GhostVpnService.STATE)
        service.destroy()

        // A free user whose free time is over gets the paywall instead of a tunnel.
        AppServices.prefsStore().preferences.edit().putLong("free_time_end", System.currentTimeMillis() - 1).commit()
        runApp { controller.connect() }
        assertEquals(PaywallReason.FREE_TIME_OVER, controller.paywallReason.value)
        // serviceCommand already took the earlier start and stop requests off Robolectric's list,
        // so null here means this connect asked for no new start.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aWantedTunnelReconnectsWhenTheLostNetworkReturns() {
        assertEquals(ConnectionPhase.READY, launched())
        AppServices.prefsStore().setWantConnected(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // single() fails unless exactly one DefaultNetworkCallback is registered, so startup must
        // have registered it once.
        val callback = shadowOf(connectivity).networkCallbacks.filterIsInstance<DefaultNetworkCallback>().single()
        // The same network is reported lost and then available again, as after a short drop.
        callback.onLost(connectivity.activeNetwork!!)
        callback.onAvailable(connectivity.activeNetwork!!)
        val service = serviceCommand(null)
        await { VpnConnector.state.value == VpnState.Connected }
        // The reconnect job must still be set and its retry count must be 0 once the tunnel is up
        // again.
        assertTrue(AutoReconnect.reconnectJob != null && AutoReconnect.retryCount == 0)
        service.destroy()
    }

    @Test
    fun selectedLocationsBecomeRecentsAndPremiumOnesOpenThePaywall() {
        val controller = AppServices.vpnController()
        val repository = AppServices.groupRepository()
        for (i in 1..5) controller.selectLocation(LocationInfo("3$i", "Free $i", "de", "4", "1", ""))
        @Suppress("UNCHECKED_CAST")
        val recents = (repository.recentGroupsView as StateFlow<List<LocationInfo>>).value
        // Recents are newest first and hold four: after choosing 31 to 35, 35 leads and 31 has
        // dropped out.
        assertEquals(listOf("35", "34", "33", "32"), recents.map { it.id })

        controller.selectLocation(LocationInfo("21", "Optimized Premium", "optimized", "5", "1", ""))
        assertEquals(PaywallReason.UPGRADE, controller.paywallReason.value)
        // The current location stays 35, the last free choice, so the refused pick of 21 was not
        // applied.
        assertEquals("35", ((repository.currentGroupView as StateFlow<*>).value as LocationInfo).id)
    }

    @Test
    fun theServiceWarnsBeforeTheFreeSessionEndsAndThenEndsIt() {
        val prefs = AppServices.prefsStore()
        // Stores one tunnel link, a location name and a session limit six minutes ahead, so the
        // service can start without the controller.
        prefs.setServers(listOf("vless://00000000-0000-0000-0000-000000000000@127.0.0.1:443?security=tls#ExampleVpn"))
        prefs.setLocation("Helsinki")
        prefs.setSessionLimit(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(6))
        // The service is built directly with its START action instead of through serviceCommand,
        // since no controller asked for it.
        val intent = Intent(app, GhostVpnService::class.java).setAction("com.zalmedor.greennet.vpn.START")
        val service = Robolectric.buildService(GhostVpnService::class.java, intent).create()
        service.startCommand(0, 1)
        await { VpnConnector.state.value == VpnState.Connected }

        // Live speed: the sampler reads the tunnel's byte counters each second while traffic goes through the engine.
        val up = Speed()
        val down = Speed()
        @Suppress("UNCHECKED_CAST")
        val sampler = AppServices.appScope.launch(block = TrafficSpeedSampler(false, up, down, null) as suspend CoroutineScope.() -> Unit)
        // Three probes 600 ms apart keep traffic flowing for about 1.8 s, across more than one of
        // the sampler's one-second reads.
        runApp { repeat(3) { LocalDnsProbe().run(); delay(600) } }
        await { (down.value as Double) > 0.0 }
        // Cancelled so the sampler stops writing before the looper is advanced below.
        sampler.cancel()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // After two minutes of looper time, notification 41 must show; after five more, seven in
        // all and past the six-minute limit, 42 replaces it and the tunnel goes down.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES)
        assertNotNull(notifications.getNotification(41))
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertNotNull(notifications.getNotification(42))
        assertNull(notifications.getNotification(41))
        await { VpnConnector.state.value == VpnState.Disconnected }
        service.destroy()
    }

    @Test
    fun licenceIsRefusedAndNothingIsBought() {
        assertEquals(ConnectionPhase.READY, launched())
        val billing = AppServices.billingManager()
        // activateLicense must throw for this key; runCatching turns that into a failed Result, so
        // the test goes on to the checks below.
        val refused = runApp { runCatching { billing.activateLicense("ABCD1234EFGH5678") } }
        assertTrue(refused.isFailure)
        assertFalse(received("/license/activate").isEmpty())
        // Neither the billing query nor the restore may report true, and ads must stay off.
        assertFalse(runApp { billing.connectAndQuery() })
        assertFalse(runApp { billing.reattachAndRestore() })
        assertFalse(billing.adsEnabled.value)
    }

    @Test
    fun queuedEventsReachTheBackendInABatch() {
        assertEquals(ConnectionPhase.READY, launched())
        // A disconnect is logged as event 1006 (events with extras are lost: the sanitizer's hidden key pattern is blank).
        runApp { AppServices.vpnController().disconnect() }
        Analytics.scheduleFlush(0, true)
        await { received("/logs/push/batch").any { "\"eventCode\":1006" in it.body() } }

        // Two flushes at once post each queued event once.
        Analytics.logEvent(LogCategory.INFO, 3999)
        // Two flushQueue calls are launched together on the analytics scope, so they can overlap
        // on the same queue.
        val flushes = List(2) { Analytics.scope.launch { Analytics.flushQueue() } }
        runApp { flushes.forEach { it.join() } }
        // Exactly one batch may hold code 3999: the second flush must not resend an event the
        // first has already taken.
        assertEquals(1, received("/logs/push/batch").count { "\"eventCode\":3999" in it.body() })
    }

    @Test
    fun speedTestAndGeoInfoGoToTheBackendStandIn() {
        val fetcher = AppServices.geoInfoFetcher!!
        // Runs the geo lookup to completion on the app scope; its result must land in the
        // fetcher's state with de as the pair's first value.
        runApp { GeoInfoLaunch(fetcher, null, 4).invoke(AppServices.appScope) }
        assertEquals("de", fetcher.state.value?.first)

        val tester = SpeedTester(AppServices.appScope)
        runApp { tester.run().join() }
        val result = tester.stateFlow.value
        assertEquals(SpeedTestPhase.DONE, result.phase)
        // The !! makes a missing download or upload figure fail with an exception; both figures
        // must be above 0.0.
        assertTrue(result.download!! > 0.0 && result.upload!! > 0.0)
    }
}

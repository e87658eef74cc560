package com.zalmedor.greennet

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import backend.BackendStandIn
import com.zalmedor.greennet.helpers.AppUtils
import com.zalmedor.greennet.helpers.UserPrefs
import com.zalmedor.greennet.vpn.GhostVpnService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import natives.RectangleLibrary
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppServices
import unnamed.ComposeHost
import unnamed.Composition
import unnamed.ConnectionPhase
import unnamed.VpnConnector
import unnamed.VpnState

/** Runs GreenNet in Robolectric as its manifest starts it (GreenNetApp), against the backend stand-in. */
object GreenNetRun {
    /**
     * Starts the backend stand-in, stores a maze that points the app at it and points the outside hosts (trace,
     * speed test) at it too; returns its base URL.
     */
    fun startBackend(): String {
        val context = RuntimeEnvironment.getApplication()
        val base = BackendStandIn.start(0)
        val maze = "{\"endpoints\":[{\"serviceName\":\"api\",\"addresses\":[{\"address\":\"$base\",\"code\":\"local\"}]}]}"
        UserPrefs.setCurrentMaze(context, RectangleLibrary.encrypt(maze, AppUtils.getAppLabel(context)))
        System.setProperty("greennet.outside.url", base)
        VpnConnector.setState(VpnState.Disconnected)
        // The device is on Wi-Fi with internet access.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return base
    }

    /** Runs [block] on the app's scope while the main looper runs (backend, billing and ad answers arrive there). */
    fun <T> runApp(seconds: Long = 30, block: suspend () -> T): T {
        val result = AppServices.appScope.async { block() }
        await(seconds) { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** Runs the main looper, with its clock, alongside real time until [done]. */
    fun await(seconds: Long = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** The VPN service start or stop the app asked for: Robolectric records the intent, this hands it to the service. */
    fun serviceCommand(service: ServiceController<GhostVpnService>?): ServiceController<GhostVpnService> {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        await { shadowOf(app).nextStartedService.also { intent = it } != null }
        val controller = service ?: Robolectric.buildService(GhostVpnService::class.java, intent).create()
        controller.withIntent(intent).startCommand(0, 1)
        return controller
    }

    /**
     * Starts MainActivity as the launcher does and waits for its home screen; the first launch's notification
     * permission request, asked before anything else, is taken off the started activities.
     */
    fun home(): Pair<ActivityController<MainActivity>, Composition> {
        val app = RuntimeEnvironment.getApplication()
        val started = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        await { AppServices.vpnController().connectionPhase.value == ConnectionPhase.READY }
        val host = started.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHost
        await { host.composition.find("Connect") != null }
        await { shadowOf(started.get()).lastRequestedPermission != null }
        shadowOf(started.get()).nextStartedActivityForResult
        return started to host.composition
    }

    /** The backend stand-in's received requests to [path]. */
    fun received(path: String) = BackendStandIn.requests().filter { it.path() == path }
}

package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Holds the scope its pings run on (GreenNetApp keeps it in AppServices). */
class PingScheduler(val scope: CoroutineScope)

/** Holds what device tracking needs: the context and the backend client (GreenNetApp keeps it in AppServices). */
class DeviceTracker(val context: Context, val apiClient: ApiClient)

/**
 * The start-up jobs GreenNetApp launches, each once the launch sequence has found the backend (READY): kind 0
 * refreshes the server groups, kind 1 measures the latency of the current location.
 */
@Suppress("UNUSED_PARAMETER")
class StartupTask(private val context: Context, completion: nd0?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = AppServices.vpnController()
        controller.connectionPhase.first { it == ConnectionPhase.READY }
        val groups = AppServices.groupRepository()
        if (kind == 0.toByte()) {
            groups.refreshGroups()
        } else {
            AppServices.endpointProbe?.probe((groups.currentGroupView as StateFlow<*>).value as LocationInfo)
        }
    }
}

/** Preloads the ads (they load only while ads are on). */
@Suppress("UNUSED_PARAMETER")
class PrefetchLauncher(arity: Int, completion: nd0?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AdManager.preloadAds()
}

/** Reconnects a wanted tunnel when the default network comes back after a loss. */
class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {
    @Volatile private var lost = false

    override fun onLost(network: Network) {
        lost = true
    }

    override fun onAvailable(network: Network) {
        if (!lost) return
        lost = false
        AutoReconnect.scope.launch(block = scheduleReconnect(false, 0L))
    }
}

/** Tracks the shown activity for AdManager and reports screen changes to Analytics. */
class LifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        AdManager.activityRef = WeakReference(activity)
        Analytics.trackScreen(activity.javaClass.simpleName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        if (AdManager.activityRef?.get() === activity) AdManager.activityRef = null
    }
}

/** When the app comes to the foreground, the controller may show its app-open ad. */
class AppStateListener : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START) return
        val controller = AppServices.vpnController ?: return
        AppServices.appScope.launch { controller.onAppOpen() }
    }
}

/** Kind 4: looks up the country and public address once (GeoInfoFetcher's state; its error when none answers). */
@Suppress("UNUSED_PARAMETER")
class GeoInfoLaunch(private val fetcher: GeoInfoFetcher, completion: nd0?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = fetcher.fetchGeoInfo()
        fetcher._state.value = info
        fetcher._error.value = if (info == null) "geo_unavailable" else null
    }
}

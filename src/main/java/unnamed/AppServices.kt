package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The app's service locator: GreenNetApp.onCreate fills it in dependency order; a getter throws while its service
 * is not set. (AppGraph and AppContainer are its other names in the files.)
 */
object AppServices {
    @JvmField var prefsStore: AppStateHolder? = null
    @JvmField var apiClient: ApiClient? = null
    @JvmField var billingManager: BillingManager? = null
    @JvmField var groupRepository: GroupRepository? = null
    @JvmField var endpointProbe: EndpointLatencyProbe? = null
    @JvmField var timerConfig: TimerConfig? = null
    @JvmField var pingScheduler: PingScheduler? = null
    @JvmField var geoInfoFetcher: GeoInfoFetcher? = null
    @JvmField var deviceTracker: DeviceTracker? = null
    @JvmField var vpnController: VpnController? = null
    @JvmField val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The process lifecycle (foreground / background of the whole app). */
    @JvmField val lifecycleRegistry: Lifecycle = ProcessLifecycleOwner.get().lifecycle

    @JvmStatic fun prefsStore(): AppStateHolder = checkNotNull(prefsStore) { "prefsStore" }
    @JvmStatic fun apiClient(): ApiClient = checkNotNull(apiClient) { "apiClient" }
    @JvmStatic fun billingManager(): BillingManager = checkNotNull(billingManager) { "billingManager" }
    @JvmStatic fun groupRepository(): GroupRepository = checkNotNull(groupRepository) { "groupRepository" }
    @JvmStatic fun vpnController(): VpnController = checkNotNull(vpnController) { "vpnController" }

    /** The announcements store, made on first use from the (current application's) stored preferences. */
    private var announcements: AnnouncementsViewModel? = null
    @JvmStatic fun announcementsViewModel(): AnnouncementsViewModel =
        announcements?.takeIf { it.prefs === prefsStore().preferences }
            ?: AnnouncementsViewModel(prefsStore().context, prefsStore().preferences, apiClient()).also { announcements = it }

    /** The app's speed tester, made on first use; the home screen reads its state. */
    val speedTester: SpeedTester by lazy { SpeedTester(appScope) }
    @JvmStatic fun subscriptionState(): StateView<SpeedTestState> = StateView(speedTester.stateFlow)

    /** The tunnel's exit address and country, as GeoInfoFetcher's trace found them (made once for the current fetcher). */
    private var connection: ConnectionInfo? = null
    @JvmStatic fun connectionInfo(): ConnectionInfo {
        val fetcher = checkNotNull(geoInfoFetcher) { "geoInfoFetcher" }
        return connection?.takeIf { it.fetcher === fetcher } ?: ConnectionInfo(fetcher).also { connection = it }
    }

    /** The start request of the tunnel (a system start of GhostVpnService). */
    @JvmStatic fun connectionState(): ConnectionState = ConnectionState

    /** The stored settings: VPN enabled = the stored want_connected flag (the user wants the tunnel up). */
    @JvmStatic fun preferences(): Preferences = Preferences(prefsStore())

    /** The tunnel's reconnect keeper (StateSupplier resets it). */
    @JvmStatic fun connectionManager(): AutoReconnect = AutoReconnect

    /** The network as the home screen reads it: the exit's country code. */
    @JvmStatic fun network(): NetworkState = NetworkState(connectionInfo().country)

    /** The stored settings of the home screen. */
    @JvmStatic fun settings(): HomeSettings = HomeSettings(prefsStore())
}

/** The network the tunnel exits through: [address] is the exit's country code (null until GeoInfoFetcher has one). */
class NetworkState(@JvmField val address: StateFlow<String?>)

/** The home screen's stored flags: whether the user closed the speed test card. */
class HomeSettings(private val prefsStore: AppStateHolder) {
    fun isSpeedTestDismissed(): Boolean = prefsStore.preferences.getBoolean("speed_test_dismissed", false)

    fun setSpeedTestDismissed(dismissed: Boolean) {
        prefsStore.preferences.edit().putBoolean("speed_test_dismissed", dismissed).apply()
    }
}

/** A state flow under the name `state`. */
class StateView<T>(@JvmField val state: StateFlow<T>)

/** The tunnel's exit IP and country code: the address and location GeoInfoFetcher's trace answered with. */
class ConnectionInfo(val fetcher: GeoInfoFetcher) {
    @JvmField val exitIp: StateFlow<String?> = fetcher.state.map { it?.second }
        .stateIn(AppServices.appScope, SharingStarted.Eagerly, fetcher.state.value?.second)
    val country: StateFlow<String?> = fetcher.state.map { it?.first }
        .stateIn(AppServices.appScope, SharingStarted.Eagerly, fetcher.state.value?.first)
}

/** The start request of the tunnel: stored as want_connected. */
object ConnectionState {
    @JvmStatic fun setStartRequested(requested: Boolean) {
        AppServices.prefsStore().setWantConnected(requested)
    }
}

/** The stored settings the home screen reads. */
class Preferences(prefsStore: AppStateHolder) {
    @JvmField val vpnSettings = VpnSettings(prefsStore.preferences.getBoolean("want_connected", false))

    class VpnSettings(enabled: Boolean) {
        @JvmField val enabled: StateFlow<Boolean> = MutableStateFlow(enabled)
    }
}

typealias AppGraph = AppServices
typealias AppContainer = AppServices

/** Process-wide values set by GreenNetApp: the usage preferences, the application context and scope. */
object AppGlobals {
    @JvmField var usagePrefs: SharedPreferences? = null
    @JvmField var appContext: Context? = null
    @JvmField var appScope: CoroutineScope? = null
}

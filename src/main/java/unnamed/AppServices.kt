package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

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

    /** The tunnel's reconnect keeper (StateSupplier resets it). */
    @JvmStatic fun connectionManager(): AutoReconnect = AutoReconnect
}

typealias AppGraph = AppServices
typealias AppContainer = AppServices

/** Process-wide values set by GreenNetApp: the usage preferences, the application context and scope. */
object AppGlobals {
    @JvmField var usagePrefs: SharedPreferences? = null
    @JvmField var appContext: Context? = null
    @JvmField var appScope: CoroutineScope? = null
}

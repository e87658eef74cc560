package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zalmedor.greennet.vpn.GhostVpnService

/**
 * Holds the VPN connection state and the last error key, and starts or stops [GhostVpnService].
 */
object VpnConnector {

    @JvmField
    val state = MutableStateFlow<ConfigState>(ConfigErrorState)
    @JvmField
    val stateFlow: ReadOnlyStateHolder<ConfigState> = state.asStateFlow()

    @JvmField
    val errorState = MutableStateFlow<String?>(null)
    @JvmField
    val errorFlow: ReadOnlyStateHolder<String?> = errorState.asStateFlow()

    /**
     * Loading counts as active, so a start still in progress reports true.
     */
    @JvmStatic
    fun isActive(): Boolean = state.value is ConfigLoadedState || state.value is ConfigLoadingState

    /**
     * Start the VPN service and wait up to [timeoutMillis] for its resulting state.
     * Returns true if connected, false if failed.
     */
    suspend fun start(context: Context, timeoutMillis: Long): Boolean {
        // Cleared first so that only an error reported during this start is kept below.
        errorState.set(null)
        state.updateState(null, ConfigLoadingState)

        val intent = Intent(context, GhostVpnService::class.java)
            .setAction("com.zalmedor.greennet.vpn.START")
        // From API 26 the service has to be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VpnServiceHelper.startForeground(context, intent)
        } else {
            context.startService(intent)
        }

        // Wait for the service to report a state; null means the wait timed out
        val result = CoroutineLauncher.withTimeoutOrNull(timeoutMillis, SuspendStep(2, null, 5.toByte())) as ConfigState?

        if (result !is ConfigLoadedState) {
            // Timed out: stop the service again
            if (result == null) {
                // A state that is not loaded but did arrive still returns false, without stopping
                // the service.
                stop(context)
            }
            // Keeps an error the service already reported; only a missing one gets the generic
            // key.
            if (errorState.value == null) {
                errorState.updateState(null, "error_connect_failed")
            }
            return false
        }
        return true
    }

    /**
     * Stop the VPN service; falls back to ConfigErrorState if the service can't be started.
     */
    @JvmStatic
    fun stop(context: Context) {
        // Nothing to stop while in ConfigErrorState
        if (state.value is ConfigErrorState) return

        // Offline is set before sending the intent; if startService throws, the state drops to
        // error instead.
        state.updateState(null, ConfigOfflineState)
        val intent = Intent(context, GhostVpnService::class.java)
            .setAction("com.zalmedor.greennet.vpn.STOP")
        val result = (kotlin.runCatching { context.startService(intent) })
        if (result.exceptionOrNull() != null) {
            state.updateState(null, ConfigErrorState)
        }
    }

    /**
     * Directly set the state.
     */
    @JvmStatic
    fun setState(b: ConfigState) {
        state.updateState(null, b)
    }
}

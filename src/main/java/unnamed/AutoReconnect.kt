package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Brings a wanted tunnel back after the network returns: at most one reconnect runs at a time, and after a failed one
 * the next waits longer (up to 5 minutes). reset() drops the pending work and the backoff.
 */
object AutoReconnect {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var reconnectJob: Job? = null
    var retryCount = 0
    var backoffUntil = 0L

    /** On a regained network: reconnect when the user wants the tunnel, it is down, and no backoff is running. */
    fun onNetworkAvailable() {
        val controller = AppServices.vpnController ?: return
        val wanted = AppServices.prefsStore().preferences.getBoolean("want_connected", false)
        if (!wanted || VpnConnector.isActive() || reconnectJob?.isActive == true) return
        if (System.currentTimeMillis() < backoffUntil) return
        reconnectJob = scope.launch {
            controller.reconnect()
            if (VpnConnector.isActive()) {
                retryCount = 0
                backoffUntil = 0L
            } else {
                retryCount++
                backoffUntil = System.currentTimeMillis() + minOf(300_000L, 5_000L shl minOf(retryCount, 6))
            }
        }
    }

    fun reset() {
        reconnectJob?.cancel()
        reconnectJob = null
        retryCount = 0
        backoffUntil = 0L
    }
}

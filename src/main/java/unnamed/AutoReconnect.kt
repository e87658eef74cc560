package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The shared state of scheduleReconnect (AutoReconnectWorker.kt), which brings a wanted tunnel back after the network
 * returns: the pending launch and when it fires, the running reconnect, and the backoff after failed ones (up to 5
 * minutes). reset() drops the pending work and the backoff.
 */
object AutoReconnect {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var reconnectJob: Job? = null
    var scheduleJob: Job? = null
    var scheduledAt = 0L
    var retryCount = 0
    var backoffUntil = 0L

    /** Reconnects when the user wants the tunnel and it is down; a failed attempt makes the next one wait longer. */
    suspend fun reconnect() {
        val controller = AppServices.vpnController ?: return
        val wanted = AppServices.prefsStore().preferences.getBoolean("want_connected", false)
        if (!wanted || VpnConnector.isActive()) return
        controller.reconnect()
        if (VpnConnector.isActive()) {
            retryCount = 0
            backoffUntil = 0L
        } else {
            retryCount++
            backoffUntil = System.currentTimeMillis() + minOf(300_000L, 5_000L shl minOf(retryCount, 6))
        }
    }

    fun reset() {
        scheduleJob?.cancel()
        scheduleJob = null
        reconnectJob?.cancel()
        reconnectJob = null
        retryCount = 0
        backoffUntil = 0L
    }
}

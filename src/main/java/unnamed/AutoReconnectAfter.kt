// autoReconnectAfter, moved unchanged from AutoReconnectWorker.kt: it stays out of the build (see the README).
package unnamed

import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Returns the block instead of running it, so nothing happens until a caller launches it in a
 * scope and reconnectDelayMs has passed; cancelling that scope during the delay ends it.
 */
fun autoReconnectAfter(reconnectDelayMs: Long): suspend CoroutineScope.() -> Unit = {
    delay(reconnectDelayMs)
    if (VpnStateHolder.current.notificationAsked.value == OfflineState.OFFLINE) {
        val prefs = AppContainer.settings().permissionResult as SharedPreferences
        // auto_connect and want_connected both read false when unset, so the block goes further
        // only after both were stored as true.
        if (prefs.getBoolean("auto_connect", false) &&
            prefs.getBoolean("want_connected", false) &&
            AppContainer.connection().connectJob.notificationAsked.value as Boolean
        ) {
            Log.i("GhostVpn", "Auto-connect: reconnecting (attempt ${AppState.reconnectAttempts})")
            // A failed start check ends in a warning log and Unit, as every other path does.
            if (!NetworkUtil.canStart(AppState.appContext)) {
                Log.w("GhostVpn", "Auto-connect: can't start from here")
            }
        }
    }
}

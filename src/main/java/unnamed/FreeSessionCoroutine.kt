/*
 * Suspends until the warning time, posts notification 41, then suspends until expiry. There it
 * cancels 41, posts notification 42, logs, records analytics event 1009 and launches a
 * VpnServiceTask on the service's scope.
 */
package unnamed

import android.app.NotificationManager
import android.util.Log
import com.zalmedor.greennet.R
import com.zalmedor.greennet.vpn.GhostVpnService

/**
 * Free session timer: warns five minutes before expiry, then ends the session at expiry.
 */
suspend fun FreeSessionCoroutine(expiry: Long, service: GhostVpnService) {
    val warnAt = expiry - (5 * 60 * 1000L)
    // Skipped when less than five minutes remain, so a late start goes straight to the end steps.
    if (warnAt > System.currentTimeMillis()) {
        Delays.delay(warnAt - System.currentTimeMillis())
        VpnServiceHelper.postNotification(service, 41,
            R.string.free_warn_title, R.string.free_warn_body)
    }
    val remaining = expiry - System.currentTimeMillis()
    // An expiry already in the past gives a negative remainder, which is clamped to a zero delay.
    Delays.delay(if (remaining < 0L) 0L else remaining)
    val manager = service.getSystemService(NotificationManager::class.java)
    manager?.cancel(41)
    VpnServiceHelper.postNotification(service, 42,
        R.string.free_end_title, R.string.free_end_body)
    Log.i("GhostVpn", "Free session ended")
    Analytics.logEvent(1009)
    CoroutineLauncher.launch(service.scope,
        null, VpnServiceTask(service, null, 2), 3)
}

/*
 * Three entry points share one notification channel. startForeground passes the intent to
 * ContextCompat, which uses a foreground-service start from API 26. postNotification resolves a
 * title and body from string resources and posts them under the caller's id, so a later post with
 * the same id replaces the earlier one. notification creates the channel on first use, so neither
 * path needs separate setup.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zalmedor.greennet.R

/** Starts the VPN service and posts its notifications, all on one channel. */
object VpnServiceHelper {
    private const val CHANNEL_ID = "greennet_vpn"

    fun startForeground(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }

    fun postNotification(service: Context, id: Int, titleRes: Int, bodyRes: Int) {
        // Without a NotificationManager the post is skipped and no error is raised.
        val manager = service.getSystemService(NotificationManager::class.java) ?: return
        manager.notify(id, notification(service, service.getString(titleRes), service.getString(bodyRes)))
    }

    /** A notification that opens the app when tapped. */
    fun notification(context: Context, title: CharSequence, text: CharSequence?): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            // The channel is created only while it does not exist yet, so later calls reuse it
            // with its current settings.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.ghost_notification_channel), NotificationManager.IMPORTANCE_LOW))
            }
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_stat_greennet)
            .setContentTitle(title)
            .setContentText(text)
            .setOnlyAlertOnce(true)
        // This is null when the package has no launcher activity, and the notification is then
        // built without a tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
        }
        return builder.build()
    }
}

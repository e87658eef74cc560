// Stands in for Firebase Messaging's CommonNotificationBuilder: a notification (title, body, app icon, channel, tag) from push fields.
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class NotificationBuilder {
    private NotificationBuilder() {
    }

    public static NotificationParts create(FirebaseMessagingService service, MessageParams params) {
        String channelId = params.getString("gcm.n.android_channel_id");
        if (channelId == null) {
            channelId = "fcm_fallback_notification_channel";
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Any missing channel id is created here, while Firebase falls back to the manifest
            // default channel or creates only its own fallback channel.
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId)
                .setContentTitle(params.getString("gcm.n.title"))
                .setContentText(params.getString("gcm.n.body"))
                .setSmallIcon(service.getApplicationInfo().icon)
                .setAutoCancel(true);
        String tag = params.getString("gcm.n.tag");
        if (tag == null) {
            tag = "FCM-Notification:" + SystemClock.uptimeMillis();
        }
        return new NotificationParts(new NotificationDraft(builder), tag);
    }
}

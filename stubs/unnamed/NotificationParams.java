// Stands in for com.google.firebase.messaging.NotificationParams.isNotification: the "gcm.n.e" flag, new or old key.
package unnamed;

import android.os.Bundle;

public final class NotificationParams {
    private NotificationParams() {
    }

    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}

package channels;

import android.app.NotificationChannel;

/**
 * Makes a notification channel; the call is kept in its own class so that code which also runs
 * below Android O never loads NotificationChannel there.
 */
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}

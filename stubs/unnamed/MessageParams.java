// Stands in for Firebase Messaging's NotificationParams: the gcm.n.* fields of a push message's data bundle.
package unnamed;

import android.os.Bundle;

public final class MessageParams {
    private final Bundle data;

    public MessageParams(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        String value = data.getString(key);
        return value != null ? value : data.getString(key.replace("gcm.n.", "gcm.notification."));
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
}

// Stand-in for com.google.firebase.messaging.RemoteMessage of Firebase Cloud Messaging
// (com.google.firebase:firebase-messaging), which no registry here serves. Only the members the app calls. As in
// the real class, a message is made from the bundle of the intent that delivered it: the notification part is
// in the keys gcm.notification.title / gcm.notification.body (or the short gcm.n.title / gcm.n.body), and every
// key that does not start with "google.", "gcm." or is not one of from, message_type, collapse_key is data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String title = value("title");
        String body = value("body");
        if (title == null && body == null && !"1".equals(value("e"))) {
            return null;
        }
        return new Notification(title, body);
    }

    private String value(String name) {
        String value = bundle.getString("gcm.notification." + name);
        return value != null ? value : bundle.getString("gcm.n." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

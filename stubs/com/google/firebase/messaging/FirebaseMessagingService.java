// Stand-in for com.google.firebase.messaging.FirebaseMessagingService of Firebase Cloud Messaging
// (com.google.firebase:firebase-messaging), which no registry here serves. Only the members the app uses. As in the
// real service, a message arrives as an intent with the action com.google.android.c2dm.intent.RECEIVE and its
// fields as extras, and goes to onMessageReceived; a new registration token arrives with the action
// com.google.firebase.messaging.NEW_TOKEN and the extra "token", and goes to onNewToken. Nothing is received from
// a server: whoever starts the service with such an intent (a test) is the sender.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            if (ACTION_RECEIVE.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(extras));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(extras.getString("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}

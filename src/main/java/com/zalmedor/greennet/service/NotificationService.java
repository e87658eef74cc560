/*
 * Puts the service in the foreground with an ongoing notification: the channel is created first if
 * it is missing, then the notification is built from the given text and posted through
 * startForeground. The service is not recreated after its process is killed.
 */
package com.zalmedor.greennet.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.activity.GhostMain;

/**
 * Foreground service that keeps a notification up while a WireGuard connection runs. GhostMain
 * starts it with the text to show in the extra "inputExtra"; tapping the notification opens
 * GhostMain, where the connection can be ended. GhostMain stops the service again.
 */
public class NotificationService extends Service {
    public static final String CHANNEL_ID = "greennet_connection";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra gives a notification without content text.
        String input = intent != null ? intent.getStringExtra("inputExtra") : null;
        // On API 26 and later a notification needs its channel to exist before it is posted.
        createChannel();
        Intent openIntent = new Intent(this, GhostMain.class);
        // Request code 0 and no update flag, so the same PendingIntent is reused on every start.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.ghost_notification_title))
                .setContentText(input)
                .setSmallIcon(R.mipmap.ic_stat_greennet)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        // Called on every start command with the same id, which replaces the earlier notification
        // rather than adding one.
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Created only when missing; once created, the channel's importance stays as set the
            // first time.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.ghost_notification_channel), NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}

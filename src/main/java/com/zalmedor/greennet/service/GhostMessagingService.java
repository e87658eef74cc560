/*
 * Receives Firebase Cloud Messaging pushes and turns those with a notification payload into a
 * local notification on channel "101". The tap action is chosen from keys in the message's data
 * map. showNotification makes sure the channel exists, builds a PendingIntent from the renew, url
 * and offer keys, and posts only if the notification permission is granted. onNewToken stores each
 * refreshed registration token in UserPrefs.
 */
package com.zalmedor.greennet.service;

import channels.NotificationChannelFactory;
import channels.ChannelSetup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.activity.SplashActivity;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

public class GhostMessagingService extends FirebaseMessagingService {

    /**
     * createChannel and the builder share this id; they must match so that notifications land on
     * the channel created here.
     */
    private String channelId = "101";


    private void createChannel() {
        // Notification channels exist only from Android O (API 26), so older versions skip this
        // and rely on the builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.init();
            CharSequence name = "GreenNet";
            String description = "GreenNet Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = NotificationChannelFactory.create(channelId, name, importance);
            mChannel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                NotificationChannel existingChannel = notificationManager.getNotificationChannel(channelId);
                // The channel is created only when the id is not registered yet, so calling this
                // for every message leaves an existing channel as it is.
                if (existingChannel == null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
        }
    }

    public void showNotification(String title, String message, Map data) {

        createChannel();

        PendingIntent pendingIntent = null;
        boolean showNotification = false;
        Intent notificationIntent = null;
        // The keys are checked in the order renew, url, offer, and each match overwrites the
        // intent. When several keys are present, offer beats url, which beats renew: for {url=...,
        // offer=true} a tap opens SplashActivity with the offer extra.
        if (data.get("renew") != null) {
            // Values are cast to String, so data values must be strings, and the comparison with
            // "true" is case-sensitive.
            if (!TextUtils.isEmpty((CharSequence)data.get("renew")) && ((String)data.get("renew")).equals("true")) {
                notificationIntent = new Intent(GhostMessagingService.this, SplashActivity.class);
                // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
                // restarts the app's task at SplashActivity.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Request code 0 is shared with the url branch, whose intent differs in action and
                // data, so it gets its own slot. The offer uses request code 1, so an earlier
                // renew intent never takes the place of its extra.
                pendingIntent =
                        PendingIntent.getActivity(GhostMessagingService.this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                showNotification = true;
            }
        }

        if (data.get("url") != null) {
            if (!TextUtils.isEmpty((CharSequence)data.get("url"))) {
                // The url is opened with ACTION_VIEW, so whichever app handles the URI's scheme
                // receives the tap.
                notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((String)data.get("url")));
                pendingIntent =
                        PendingIntent.getActivity(GhostMessagingService.this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                showNotification = true;
            }
        }

        if (data.get("offer") != null) {
            if (!TextUtils.isEmpty((CharSequence)data.get("offer")) && ((String)data.get("offer")).equals("true")) {
                notificationIntent = new Intent(GhostMessagingService.this, SplashActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Apart from request code 1, this extra set to "true" is the only difference from
                // the renew intent.
                notificationIntent.putExtra("offer", "true");

                pendingIntent =
                        PendingIntent.getActivity(GhostMessagingService.this, 1, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                showNotification = true;
            }
        }


        // Title and body come from the notification payload and may be null; auto-cancel removes
        // the notification once it is tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_stat_greennet)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(soundUri);

        // If no key matched, no content intent is set and tapping opens nothing.
        if (showNotification && pendingIntent != null && notificationIntent != null) {
            mBuilder.setContentIntent(pendingIntent);
        }

        // Builds the notification and issues it.
        NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(this);
        // Each post gets an id taken from the clock, so a later message replaces an earlier one
        // only when both produce the same id. For example, 1,000,000 ms gives 250,000, and the
        // cast narrows the long result to int.
        int mNotificationId = (int) (System.currentTimeMillis() / 4);
        // Without the runtime notification permission, the method returns silently after the
        // channel and builder have already been prepared.
        if (ContextCompat.checkSelfPermission(GhostMessagingService.this, "android.permission.POST_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mNotificationManager.notify(mNotificationId, mBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages carry no notification payload.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Each new token is saved, so UserPrefs holds the current registration for this install.
        UserPrefs.setFbToken(getApplicationContext(), s);
    }
}

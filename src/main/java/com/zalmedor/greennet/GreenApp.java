/*
 * Builds the app's single VpnManager when the process starts. Crash reporting is set up first. A
 * server address and an auth key are then made from native-library strings through Base64 and a
 * locale-based native decode. A notification provider is installed that sends taps to the splash
 * screen, and on API 21 and lower a proxy config is added before build. Other code reaches the
 * manager through getVpnManager, which returns null until onCreate has finished.
 */
package com.zalmedor.greennet;

import com.wireguard.android.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import vpn.sdk.core.NotificationProvider;
import vpn.sdk.core.VpnManager;

import com.zalmedor.greennet.activity.SplashActivity;
import com.zalmedor.greennet.core.MainHelper;
import com.zalmedor.greennet.helpers.AppOpenManager;
import com.zalmedor.greennet.helpers.AppSettings;
import com.zalmedor.greennet.utils.LocaleUtil;
import com.zalmedor.greennet.utils.ProxyConfig;

import io.fabric.sdk.android.Fabric;

import de.blinkt.openvpn.core.VpnStatus;

/**
 * Main application entry point
 */

public class GreenApp extends Application {

    /**
     * Assigned once, as the last step of onCreate.
     */
    private VpnManager vpnManager;

    /**
     * Gets VPN handler
     */
    public VpnManager getVpnManager(){
        return vpnManager;
    }

    /**
     * Initializes crash reporting and the VPN core library
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        C = new AppOpenManager(this);

        // The native key string is Base64-decoded and turned into a String with the platform
        // default charset. Base64.decode throws IllegalArgumentException on malformed input, which
        // would abort app start.
        String remoteServerAddress = new String(Base64.decode(MainHelper.getKey(), Base64.DEFAULT));

        Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 63, immutable (API 31+ requires a mutability flag); the three flags above make a notification tap start the
        // splash screen in a fresh task.
        PendingIntent pIntent = PendingIntent.getActivity(this, 63, splashIntent, PendingIntent.FLAG_IMMUTABLE);

        VpnManager.Builder builder = VpnManager.newBuilder(this);
        builder.setServerAddress(remoteServerAddress);
        builder.setLoggingEnabled(false);

        // The device's locale code from LocaleUtil and AppSettings.settingKey go into the native
        // decoder. Its output is Base64 text that becomes the auth key, so the locale code decides
        // what the decoder is given.
        String loc_bits_min = MainHelper.decodeValue(LocaleUtil.getCode(getApplicationContext()), AppSettings.settingKey);
        builder.setAuthKey(new String(Base64.decode(loc_bits_min, Base64.DEFAULT)));



        // The provider's ticker argument becomes the notification's content text, and channelName
        // becomes its ticker. The title and the leaf icon are fixed, and every notification opens
        // pIntent.
        builder.setNotificationProvider(new NotificationProvider() {
            @Override
            public Notification createNotification(String ticker, String channelName, boolean visibleTime, long when, VpnStatus.ConnectionStatus status) {
                // Below Jelly Bean no notification is built and the provider returns null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API 26 a notification needs a channel. Creating "green_net" again
                        // on each call is allowed: re-creating an existing channel id only updates
                        // its name and description.
                        NotificationChannel channel = new NotificationChannel("green_net",
                                "GreenNet", NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setDescription("GreenNet VPN");
                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                        notificationManager.createNotificationChannel(channel);
                        // setOnlyAlertOnce keeps repeated status updates on the same notification
                        // from alerting again.
                        return new Notification.Builder(getApplicationContext(), "green_net")
                                .setContentText(ticker).setTicker(channelName).setOnlyAlertOnce(true).setCategory(Notification.CATEGORY_STATUS).setContentTitle("GreenNet VPN").setSmallIcon(R.drawable.green_leaf).setContentIntent(pIntent).build();
                    }else {
                        return new Notification.Builder(getApplicationContext()).setContentText(ticker)
                                .setTicker(channelName)
                                .setContentTitle("GreenNet VPN").setSmallIcon(R.drawable.green_leaf).setContentIntent(pIntent).build();
                    }
                } else {
                    return null;
                }
            }
        });

        // Only on API 21 and lower is a proxy config set. It uses the same locale-based decode as
        // the auth key.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            loc_bits_min = MainHelper.decodeValue(LocaleUtil.getCode(getApplicationContext()), AppSettings.settingKey);
            builder.setProxyConfig(new ProxyConfig(new String(Base64.decode(loc_bits_min, Base64.DEFAULT)), false, null));
        }

        // build runs after every setter so that all of the configuration is passed to the manager.
        // Verbose output is then turned off, in line with the disabled logging.
        vpnManager = builder.build();
        vpnManager.setVerbose(false);
    }
}

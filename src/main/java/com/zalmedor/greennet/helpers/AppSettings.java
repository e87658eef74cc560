/*
 * Holds app-wide mutable state as public static fields that any class can read or write. Nothing
 * here saves them, so each new process starts again from these defaults.
 */
package com.zalmedor.greennet.helpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AppSettings {
    public static ArrayList<String> serverList = new ArrayList<String>();
    public static String selectedServer = null;
    public static String currentServer;
    public static int retryCount;
    public static boolean isConnecting;
    public static ArrayList<String> blockedApps = new ArrayList<String>();
    public static boolean isAutoConnect;
    /**
     * Read by AppOpenManager.onStart: on the ghost-mode screen, a true value replaces the app-open
     * ad with onGhostModeStart.
     */
    public static boolean isGhostModeEnabled;
    public static boolean isPremium;
    public static String userId = null;
    public static String sessionToken = null;
    public static String countryCode = null;
    public static String language = null;
    /**
     * A HashSet, so each domain is held once and insertion order is not kept.
     */
    public static Set<String> excludedDomains = new HashSet<>();

    public static int connectionState = 0;

    public static boolean isWifiOnly = false;
    public static String lastError = null;
    public static boolean isNotificationsEnabled = false;
    public static int reminderDays = 7;
    public static boolean isAdsDisabled = false;
    public static int maxRetries = 2;
    public static boolean isLoggingEnabled = true;
    public static long lastAdShownTime = 0;
    public static boolean isAdLoading = false;
    public static boolean isKillSwitchEnabled = true;
    public static boolean isSoundEnabled = true;
    /**
     * Level handed to the native decoder with the locale code.
     */
    public static int settingKey;
    public static boolean freshStart = true;
    public static boolean randomServer;
    public static boolean isConnected;
    public static boolean isReticulated;
    public static boolean skipNextConnect;
    public static boolean showRateDialog;
    public static boolean adPending;
    public static boolean disconnectAdRequestDone;
    /** The VPN core's controller of the older main screen (activity/MainActivity), kept while it lives. */
    public static vpn.sdk.core.VpnController vpnController;
}

package com.zalmedor.greennet.helpers;

import androidx.lifecycle.MutableLiveData;

import com.zalmedor.greennet.announcements.Announcement;
import com.zalmedor.greennet.announcements.AnnouncementRepository;
import com.zalmedor.greennet.db.GhostDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide runtime state of the Classic app, kept for as long as the process lives.
 */
public final class AppState {
    /** Id of the current connection attempt; requests and callbacks of older attempts compare against it. */
    public static String connectionId = "";
    public static int attemptNumber;
    /** Attempts (by number) whose connection was confirmed. */
    public static final Set<String> confirmedPings = new HashSet<>();
    /** Servers of the current group still to try, first in first out. */
    public static ArrayList<String> serverList = new ArrayList<>();
    /** Servers already tried, sent to the backend so that it leaves them out. */
    public static ArrayList<String> excludedServers = new ArrayList<>();
    public static String currentServer;
    public static String pendingRequestId;
    public static int serverCount;
    public static int failCount;
    public static int retryCount;
    public static long connectStartTime;
    public static boolean connecting;
    public static boolean vpnConnected;
    public static boolean stopRequested;
    public static boolean fallbackActive;
    public static boolean statsSent;
    public static boolean suppressAutoConnect;
    public static ServerPinger serverPinger;

    public static boolean initialized;
    public static boolean firstLaunch = true;
    public static boolean rateShown;
    public static boolean offerShown;
    public static GhostDatabase database;
    public static AnnouncementRepository announcements;
    public static final MutableLiveData<Announcement> announcementLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Integer> badgeLiveData = new MutableLiveData<>();

    /** AppUtils.logDebug writes to the log only when enabled, from this level up. */
    public static boolean logEnabled;
    public static int logLevel;
    public static boolean promptEnabled = true;
    public static boolean trialCheckEnabled = true;
    public static boolean rotationDisabled;

    private AppState() {
    }
}

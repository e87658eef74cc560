/*
 * Drives the main VPN dashboard: a connect press picks a server group, fetches server names and an
 * encrypted connection profile over Volley, decrypts it and hands it to OpenVPN, Xray or a
 * WireGuard tunnel, then confirms the link and opens the stats screen. Every asynchronous step
 * carries a request id and acts only while it still equals AppState.connectionId, so replacing
 * that id cancels an attempt. Failures funnel into onConnectFinished, which counts failed servers
 * against AppState.serverCount and either retries, switches to the default group or shows Retry.
 * Ads, consent, announcements, the drawer menu and rating or token dialogs share the screen.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.wireguard.android.fragment.BaseFragment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.wireguard.android.util.ErrorMessages;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.zalmedor.greennet.ads.AdManager;
import com.zalmedor.greennet.ads.InterstitialLoader;

import com.zalmedor.greennet.animation.SimpleAnimationListener;
import com.zalmedor.greennet.animation.PulseAnimator;

import com.zalmedor.greennet.callback.ResultCallback;

import com.zalmedor.greennet.announcements.Announcement;
import com.zalmedor.greennet.announcements.AudienceMatcher;
import com.zalmedor.greennet.db.GhostDatabase;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.BackendApi;
import com.zalmedor.greennet.helpers.ConsentHelper;
import com.zalmedor.greennet.helpers.DeviceInfo;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.ServerPinger;
import com.zalmedor.greennet.helpers.TokenManager;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;
import com.zalmedor.greennet.service.NotificationService;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.wireguard.android.Application;
import app.binding.TunnelItemModel;
import com.wireguard.android.util.ObservableSortedKeyedArrayList;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import app.dialogs.ActionDialog;
import app.dialogs.DisconnectAdDialog;
import app.dialogs.GroupListFragment;
import app.dialogs.ProgressDialog2;

import com.zalmedor.greennet.error.CodedException;

import models.GroupItem;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.Protocol;

import com.zalmedor.greennet.views.rating.RatingToast;

import app.helpers.CircleCropTransformation;
import app.helpers.TlsHttpStack;

import xray.XrayManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalmedor.greennet.R;

/**
 * Implements the group picker, dialog button and clue, disconnect dialog and OpenVPN status and
 * byte count callbacks, so those components call straight back into this activity; the two OpenVPN
 * listeners are registered in onResume and removed in onStop.
 */
public class GhostMain extends AppCompatActivity implements GroupListFragment.OnGroupSelectedListener,
        ActionDialog.ActionListener, ActionDialog.ClueListener, DisconnectAdDialog.DisconnectCallback, VpnStatus.StateListener,
        VpnStatus.ByteCountListener {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final String TAG = "WireGuard/" + BaseFragment.class.getSimpleName();
    /**
     * One shared fade transition, used by showMessage and hideMessage when the status line appears
     * or disappears.
     */
    private static TransitionSet sceneTransition = new TransitionSet().addTransition(new Fade());
    /**
     * Progress texts shown while a server is being chosen; showRandomMessage picks one of these
     * three with equal chance.
     */
    private static int[] statusMessages = {R.string.ghost_message_finding, R.string.ghost_message_trying, R.string.ghost_message_securing};
    AppCompatImageView statusIcon;
    TextView announcementTitle;
    RelativeLayout announcementButton;
    TextView announcementAction;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    public ActionDialog rateDialog;
    private TextView connectButton;
    public ActionDialog offerDialog;
    private LinearLayout connectLayout;
    public ActionDialog tokenDialog;
    public ProgressDialog2 premiumDialog;
    PulseAnimator primaryAnimator;
    PulseAnimator secondaryAnimator;
    /**
     * Tunnel and wanted state parked while VPN consent is pending; onActivityResult applies them
     * after RESULT_OK and then clears both fields so they run once.
     */
    private TunnelItemModel pendingTunnel;
    private Boolean pendingConnectAllowed;
    /**
     * The WireGuard tunnel whose key is "greennet", filled in by findGreennetTunnel after each
     * resume; until the tunnel list loads it stays null, and the connect and reset logic treats
     * null as a tunnel that is not up.
     */
    TunnelItemModel greennetTunnel;
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * Binder to the OpenVPN service, set by vpnConnection while the service is bound between
     * onResume and onPause; stopVpnService does nothing while it is null.
     */
    IOpenVPNServiceInternal vpnService;
    private boolean isResumed;
    private FrameLayout adContainer;
    private LinearLayout premiumBanner;
    private TextView subscriptionText;
    private TextView remainingText;
    private AdView bannerAdView;
    /**
     * One-shot flag set by markAppOpenAd and consumed by openStatsActivity, which forwards it to
     * the stats screen as an extra and clears it.
     */
    boolean showAppOpenAd;
    /**
     * Stuck-connection timer armed by updateState at LEVEL_START; reconnecting is set when this
     * timer or a failed Xray delay check tears the link down, and while it is set a
     * LEVEL_NOTCONNECTED status does not reset the screen.
     */
    CountDownTimer reconnectTimer;
    boolean reconnecting;
    TextView messageText;
    ViewGroup messageContainer;
    AppCompatImageView connectIcon;
    View animatedViewOne;
    View animatedViewTwo;
    View pulseView;
    TextView flagLabel;
    AppCompatImageView flagIcon;
    FrameLayout menuButton;
    AppCompatImageView premiumIcon;
    FrameLayout helpButton;
    FrameLayout badgeContainer;
    TextView badgeCount;
    FrameLayout announcementsButton;
    CardView premiumCard;
    RelativeLayout announcementCard;
    MaterialCardView announcementContainer;
    /**
     * Set from the stats screen's result and cleared 1000 ms later; while true, onConnectSuccess
     * does not open the stats screen again, so coming back from it with the VPN up does not send
     * the user straight back.
     */
    private boolean fromStats = false;
    boolean adShown = false;
    /**
     * Probe timer from startConnectTimer; success, failure, reset and disconnect all cancel it
     * before moving on, so a late tick cannot report on an attempt that has already ended.
     */
    CountDownTimer connectTimer = null;
    /**
     * Keeps vpnService in step with the OpenVPN service binding: the raw binder is wrapped through
     * Stub.asInterface on connect and dropped on disconnect.
     */
    private ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            GhostMain.this.vpnService = IOpenVPNServiceInternal.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            GhostMain.this.vpnService = null;
        }
    };
    /**
     * mainHandler posts to the main looper explicitly; the other handlers take the looper of the
     * thread that builds the activity, which is the main thread. Separate handlers let showMessage
     * cancel only its own hide task without touching other posted work.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler uiHandler = new Handler();
    private Handler messageHandler = new Handler();
    private Handler dialogHandler = new Handler();
    private Handler timerHandler = new Handler();
    /**
     * The first two are reset to zero whenever a profile reply arrives for the current attempt;
     * handleResponse resets the next four when the reply is not empty.
     */
    int responseFailures = 0;
    int responseErrors = 0;
    int profileFailures = 0;
    int groupFailures = 0;
    int serverFailures = 0;
    int parseFailures = 0;
    int fallbackCount = 0;
    int dataFailures = 0;
    int attemptCount = 0;
    /**
     * Reschedules itself through schedulePremiumCheck every 1000 ms for as long as the
     * application's isAdAvailable check keeps returning true.
     */
    final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            GhostMain.this.schedulePremiumCheck();
        }
    };
    ActionDialog networkErrorDialog = null;
    ActionDialog permissionDialog = null;
    /**
     * Set on the first global layout of the ad container so the banner is loaded once, after the
     * container has a measured width.
     */
    private boolean layoutDone = false;
    private Runnable hideMessageTask;

    /**
     * hideMessageTask is built once so showMessage can remove this exact Runnable from
     * messageHandler; a fresh lambda on each call could not be cancelled.
     */
    public GhostMain() {
        hideMessageTask = () -> hideMessage();
    }

    /**
     * Routes a coded error from a connection step. Codes 1 to 6 and any unknown code set
     * AppState.serverCount to 0 and then run onConnectFinished on the UI thread; with a count of 0
     * its test failCount >= serverCount holds for any fail count of zero or more, so the group is
     * treated as used up. For example code 3 in a group whose category is "optimized" ends in
     * resetToRetry, while any other group is swapped for the default group and the flow restarts.
     */
    final void handleFailure(String requestId, CodedException error, ResultCallback callback) {
        switch (error.getErrorCode()) {
            case 1:
                AppState.serverCount = 0;
                runOnUiThread(() -> onHandleFailure1(requestId));
                break;
            case 2:
                AppState.serverCount = 0;
                runOnUiThread(() -> onHandleFailure2(requestId));
                break;
            case 3:
                AppState.serverCount = 0;
                runOnUiThread(() -> onHandleFailure3(requestId));
                break;
            case 4:
                AppState.serverCount = 0;
                runOnUiThread(() -> onHandleFailure4(requestId));
                break;
            case 5:
                AppState.serverCount = 0;
                runOnUiThread(() -> onHandleFailure5(requestId));
                break;
            case 6:
                AppState.serverCount = 0;
                runOnUiThread(() -> onHandleFailure6(requestId));
                break;
            case 7:
                // A rejected token: a new one is requested and stored in UserPrefs, then the
                // caller's callback gets onSuccess(null) so it can repeat its request; a failure
                // to get a token goes straight to the caller's onError.
                requestAccessToken(new ResultCallback() {
                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onTokenReceived((String) result);
                    }

                    public void onTokenReceived(String token) {
                        UserPrefs.setAccessToken(GhostMain.this.getApplicationContext(), token);
                        callback.onSuccess(null);
                    }
                });
                break;
            default:
                AppState.serverCount = 0;
                runOnUiThread(() -> onHandleFailureDefault(requestId));
                break;
        }
    }

    /**
     * Loads the banner at the adaptive size from computeAdSize. When the user has not allowed
     * personalized ads the request carries the npa=1 network extra for the AdMob adapter, which
     * asks for non-personalized ads. Only the layout listener calls this, so the container width
     * is already known.
     */
    private void loadBannerAd() {
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdSize adSize = computeAdSize();
        bannerAdView.setAdSize(adSize);
        AdRequest adRequest;
        if (UserPrefs.isUmpIsPersonalizedAds(getApplicationContext())) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        }
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Like handleFailure, but counts the failed server: codes 1 to 6 and unknown codes go through
     * recordAttempt, which bumps the fail count and then runs onConnectFinished. Code 7 refreshes
     * the access token, except for a premium user who already holds a token, who gets onError with
     * the message "enti" instead.
     */
    final void handleRetry(String requestId, CodedException error, ResultCallback callback) {
        switch (error.getErrorCode()) {
            case 1:
                recordAttempt(requestId);
                break;
            case 2:
                recordAttempt(requestId);
                break;
            case 3:
                recordAttempt(requestId);
                break;
            case 4:
                recordAttempt(requestId);
                break;
            case 5:
                recordAttempt(requestId);
                break;
            case 6:
                recordAttempt(requestId);
                break;
            case 7:
                if (UserPrefs.isTokenized(getApplicationContext())
                        && UserPrefs.isEnti(getApplicationContext())) {
                    callback.onError(new Exception("enti"));
                    break;
                }
                requestAccessToken(new ResultCallback() {
                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onTokenReceived((String) result);
                    }

                    public void onTokenReceived(String token) {
                        UserPrefs.setAccessToken(GhostMain.this.getApplicationContext(), token);
                        callback.onSuccess(null);
                    }
                });
                break;
            default:
                recordAttempt(requestId);
                break;
        }
    }

    /**
     * Creates the connect interstitial once and reuses it afterwards, registers
     * createConnectCallback on it, then turns auto-loading off; the callback turns auto-loading
     * back on after the ad is dismissed or fails to show, so a new ad is only fetched after the
     * current one has been used.
     */
    private void loadConnectAd() {
        if (AdManager.getInstance(getApplicationContext()).getConnectAd() == null) {
            InterstitialLoader interstitialRequest = new InterstitialLoader(getApplicationContext(),
                    "YOUR_CONNECT_INTERSTITIAL_AD_UNIT_ID", "connect");
            AdManager.getInstance(getApplicationContext()).setConnectAd(interstitialRequest);
        }
        AdManager.getInstance(getApplicationContext()).showConnectAd(createConnectCallback());
        AdManager.getInstance(getApplicationContext()).getConnectAd().setAutoLoad(false);
    }

    /**
     * Same pattern as loadConnectAd for the disconnect interstitial, with createDisconnectCallback
     * finishing the disconnect once the ad closes or fails.
     */
    private void loadDisconnectAd() {
        if (AdManager.getInstance(getApplicationContext()).getDisconnectAd() == null) {
            InterstitialLoader interstitialRequest = new InterstitialLoader(getApplicationContext(),
                    "YOUR_DISCONNECT_INTERSTITIAL_AD_UNIT_ID", "disconnect");
            AdManager.getInstance(getApplicationContext()).setDisconnectAd(interstitialRequest);
        }
        AdManager.getInstance(getApplicationContext()).showDisconnectAd(createDisconnectCallback());
        AdManager.getInstance(getApplicationContext()).getDisconnectAd().setAutoLoad(false);
    }

    /**
     * Counts one failed server. In proxy mode only the fallback (proxied) try counts, so each
     * server is counted once although it can be tried twice; outside proxy mode every try counts.
     * onConnectFinished then decides, on the UI thread, whether another server is tried.
     */
    final void recordAttempt(String requestId) {
        if (UserPrefs.isProxyForVpn(getApplicationContext())) {
            if (AppState.fallbackActive) {
                AppState.failCount++;
            }
        } else {
            AppState.failCount++;
        }
        runOnUiThread(() -> onRetryDone(requestId));
    }

    /**
     * Builds the getconnectionprofile request body. In proxy fallback mode the last server is
     * retried over TCP; otherwise the next name comes from AppUtils.pollPendingLog, is stored as
     * AppState.currentServer, and the selected protocol maps to "UDP", "TCP" or the default "V2R".
     * For example a TCP selection with server "s1" gives
     * {"serverName":"s1","serverProtocol":"TCP"}. Returns null when the JSON cannot be built, and
     * callers then send nothing.
     */
    final String buildServerJson() {
        boolean proxyForVpn = UserPrefs.isProxyForVpn(getApplicationContext());
        String protocol = "V2R";
        String serverName;
        if (proxyForVpn) {
            if (AppState.fallbackActive) {
                serverName = AppState.currentServer;
                protocol = "TCP";
            } else {
                serverName = AppUtils.pollPendingLog();
                AppState.currentServer = serverName;
                Protocol protocolType = AppUtils.getProtocolType(getApplicationContext());
                if (protocolType != Protocol.UDP) {
                    if (protocolType == Protocol.TCP) {
                        protocol = "TCP";
                    } else {
                        AppUtils.getCurrentGroup(getApplicationContext());
                        UserPrefs.isEnti(getApplicationContext());
                    }
                } else {
                    protocol = "UDP";
                }
            }
        } else {
            serverName = AppUtils.pollPendingLog();
            AppState.currentServer = serverName;
            Protocol protocolType = AppUtils.getProtocolType(getApplicationContext());
            if (protocolType != Protocol.UDP) {
                if (protocolType == Protocol.TCP) {
                    protocol = "TCP";
                }
            } else {
                protocol = "UDP";
            }
        }
        // Posted through runOnUiThread so the status text can be changed whichever thread builds
        // the body.
        runOnUiThread(() -> showRandomMessage());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serverName", serverName);
            jsonObject.put("serverProtocol", protocol);
        } catch (JSONException e) {
            return null;
        }
        return jsonObject.toString();
    }

    private void bindViews() {
        connectButton = (TextView) findViewById(R.id.connect_button);
        connectLayout = (LinearLayout) findViewById(R.id.connect_location_layout);
    }

    /**
     * POSTs the body to the getconnectionprofile path appended to the base string from
     * AppUtils.getDeviceId. The request is queued, and its reply handled, only while requestId
     * still equals AppState.connectionId, so replies for a cancelled or replaced attempt are
     * dropped. Errors go to GhostMain$ConnectionProfileListener with the same id.
     */
    final void requestConnectionProfile(String body, String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            AppUtils.logDebug("DEBUG_MAKE_THE_REQ", "" + body, 7, false);
            RequestQueue queue = getRequestQueue();
            String url = AppUtils.getDeviceId(getApplicationContext()) + "/servers/getconnectionprofile";
            queue.add(new StringRequest(com.android.volley.Request.Method.POST, url, new com.android.volley.Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    onProfileResponse((String) response);
                }

                public void onProfileResponse(String response) {
                    AppUtils.logDebug("DEBUG_DO_THE_REQ_RESP", response, 7, false);
                    if (AppState.connectionId.equals(requestId)) {
                        GhostMain main = GhostMain.this;
                        main.responseFailures = 0;
                        main.responseErrors = 0;
                        main.handleResponse(response, body, requestId);
                    }
                }
            }, new GhostMain$ConnectionProfileListener(this, requestId)) {
                @Override
                public byte[] getBody() {
                    try {
                        // The JSON body is sent as UTF-8 bytes; a null body sends no body, and an
                        // encoding failure is logged and also sends none.
                        return body != null ? body.getBytes("utf-8") : null;
                    } catch (UnsupportedEncodingException e) {
                        EventLogger.logExceptionWithStack(GhostMain.this, e);
                        return null;
                    }
                }

                @Override
                public Map getHeaders() {
                    Map headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    String accessToken = UserPrefs.getAccessToken(GhostMain.this.getApplicationContext());
                    if (!accessToken.equals("")) {
                        headers.put("Authorization", "Bearer " + accessToken);
                    }
                    return headers;
                }
            }.setRetryPolicy(AppUtils.getRetryPolicy()));
        }
    }

    /**
     * The red badge on the help button stays visible until the help section has been checked.
     */
    private void updatePremiumIcon() {
        if (UserPrefs.isCheckedHelpSection(getApplicationContext())) {
            premiumIcon.setVisibility(View.GONE);
        } else {
            premiumIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the pinned announcement that loadAnnouncement posts into
     * AppState.announcementLiveData. The observer is tied to this activity's lifecycle, so it
     * updates the card only while the screen is active; database writes triggered by the card's
     * buttons run on a background thread through AsyncTask.
     */
    private void observeAnnouncements() {
        AppState.announcementLiveData.observe(this, new Observer() {
            // The four save helpers below all write the announcement back through the DAO and skip
            // the write when no database is open.
            private void saveAnnouncement(Announcement announcement) {
                GhostDatabase database = AppState.database;
                if (database != null) {
                    database.announcementDao().update(announcement);
                }
            }

            // The close area marks the card pinned-closed and hides it; because showAnnouncement
            // hides pinned-closed items, the card stays hidden when the LiveData fires again.
            private void dismissAnnouncement(Announcement announcement, View view) {
                announcement.setPinnedClosed(true);
                GhostMain.this.announcementContainer.setVisibility(View.GONE);
                GhostMain.this.announcementCard.setVisibility(View.GONE);
                AsyncTask.execute(() -> saveAnnouncement(announcement));
            }

            private void saveAnnouncementForLink(Announcement announcement) {
                GhostDatabase database = AppState.database;
                if (database != null) {
                    database.announcementDao().update(announcement);
                }
            }

            private void saveAnnouncementForActivity(Announcement announcement) {
                GhostDatabase database = AppState.database;
                if (database != null) {
                    database.announcementDao().update(announcement);
                }
            }

            private void saveAnnouncementForDisplay(Announcement announcement) {
                GhostDatabase database = AppState.database;
                if (database != null) {
                    database.announcementDao().update(announcement);
                }
            }

            private void openAnnouncement(Announcement announcement, View view) {
                int target = 0;
                announcement.setRead(true);
                announcement.setPinnedClosed(true);
                if (announcement.isOpenInApp()) {
                    switch (announcement.getActionType()) {
                        case LINK: {
                            if (AppState.database != null) {
                                AsyncTask.execute(() -> saveAnnouncementForLink(announcement));
                            }
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(announcement.getUri()));
                            GhostMain.this.startActivity(intent);
                            break;
                        }
                        case ACTIVITY: {
                            String[] split = announcement.getUri().split("://");
                            String scheme = split[0];
                            String screen = split[1].toLowerCase();
                            switch (screen) {
                                case "premium":
                                    break;
                                case "help":
                                    target = 1;
                                    break;
                                case "about":
                                    target = 2;
                                    break;
                                case "settings":
                                    target = 3;
                                    break;
                                default:
                                    target = -1;
                                    break;
                            }
                            Intent intent;
                            switch (target) {
                                case 0:
                                    intent = new Intent(GhostMain.this, PremiumActivity.class);
                                    break;
                                case 1:
                                    intent = new Intent(GhostMain.this, HelpActivity.class);
                                    break;
                                case 2:
                                    intent = new Intent(GhostMain.this, AboutUsActivity.class);
                                    break;
                                case 3:
                                    intent = new Intent(GhostMain.this, SettingsActivity.class);
                                    break;
                                default:
                                    intent = new Intent(GhostMain.this, GhostMain.class);
                                    break;
                            }
                            if (AppState.database != null) {
                                AsyncTask.execute(() -> saveAnnouncementForActivity(announcement));
                            }
                            GhostMain.this.startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    if (AppState.database != null) {
                        AsyncTask.execute(() -> saveAnnouncementForDisplay(announcement));
                    }
                    Intent intent = new Intent(GhostMain.this, AnnouncementDisplayActivity.class);
                    intent.putExtra("ANNOUNCEMENT_EXTRA", announcement);
                    GhostMain.this.startActivity(intent);
                }
            }

            @Override
            public void onChanged(Object value) {
                showAnnouncement((Announcement) value);
            }

            // A null value changes nothing, and a read or pinned-closed announcement hides the
            // card. A targeted announcement shows when its include list is non-empty and matches
            // this device, or when its exclude list is non-empty and does not match; for example
            // an empty include list with a non-matching exclude list shows it, and two empty lists
            // hide it.
            public void showAnnouncement(Announcement announcement) {
                if (announcement != null) {
                    if (!announcement.isPinnedClosed() && !announcement.isRead()) {
                        boolean b;
                        if (!announcement.isThisForAllAudiences()) {
                            b = announcement.getIncludeAudiences() != null && !announcement.getIncludeAudiences().equals("")
                                    && AudienceMatcher.matchesAudience(GhostMain.this.getApplicationContext(),
                                    announcement.getIncludeAudiences());
                            if (announcement.getExcludeAudiences() != null && !announcement.getExcludeAudiences().equals("")
                                    && !AudienceMatcher.matchesAudience(GhostMain.this.getApplicationContext(),
                                    announcement.getExcludeAudiences())) {
                                b = true;
                            }
                        } else {
                            b = true;
                        }
                        if (b) {
                            GhostMain.this.announcementContainer.setVisibility(View.VISIBLE);
                            GhostMain.this.announcementCard.setVisibility(View.VISIBLE);
                            // The level picks the card icon; any level not listed falls back to
                            // the description icon.
                            switch (announcement.getLevelType()) {
                                case DESCRIPTION:
                                    GhostMain.this.statusIcon.setImageResource(R.drawable.ic_announcement_description);
                                    break;
                                case IMPORTANT:
                                    GhostMain.this.statusIcon.setImageResource(R.drawable.ic_announcement_important);
                                    break;
                                case INFO:
                                    GhostMain.this.statusIcon.setImageResource(R.drawable.ic_announcement_info);
                                    break;
                                case WARNING:
                                    GhostMain.this.statusIcon.setImageResource(R.drawable.ic_announcement_warning);
                                    break;
                                case DANGER:
                                    GhostMain.this.statusIcon.setImageResource(R.drawable.ic_announcement_danger);
                                    break;
                                default:
                                    GhostMain.this.statusIcon.setImageResource(R.drawable.ic_announcement_description);
                                    break;
                            }
                            GhostMain.this.announcementTitle.setText(announcement.getTitle());
                            // The button label is upper-cased for display and must be present
                            // here.
                            GhostMain.this.announcementAction.setText(announcement.getButtonLabel().toUpperCase());
                            // The close area dismisses and the action button opens the target;
                            // both listeners are replaced whenever a new value arrives, so they
                            // always act on the announcement currently shown.
                            GhostMain.this.announcementCard.setOnClickListener(view -> dismissAnnouncement(announcement, view));
                            GhostMain.this.announcementButton.setOnClickListener(view -> openAnnouncement(announcement, view));
                        } else {
                            GhostMain.this.announcementContainer.setVisibility(View.GONE);
                            GhostMain.this.announcementCard.setVisibility(View.GONE);
                        }
                    } else {
                        GhostMain.this.announcementContainer.setVisibility(View.GONE);
                        GhostMain.this.announcementCard.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void refreshAfterReset(String requestId) {
        refreshConnectionState(requestId);
    }

    /**
     * Waits for a global layout pass so adContainer has a width before computeAdSize runs. The
     * listener stays registered and fires on each later layout, so layoutDone limits the banner
     * load to the first pass; each call from updateAdContainer adds one more listener that finds
     * the flag already set.
     */
    private void registerLayoutListener() {
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!GhostMain.this.layoutDone) {
                    GhostMain.this.layoutDone = true;
                    GhostMain.this.loadBannerAd();
                }
            }
        });
    }

    /**
     * Scans the whole list and keeps the tunnel keyed "greennet"; if none matches, greennetTunnel
     * keeps whatever value it had before.
     */
    private void findGreennetTunnel(ObservableSortedKeyedArrayList tunnels) {
        for (int i = 0; i < tunnels.size(); i++) {
            TunnelItemModel tunnel = (TunnelItemModel) tunnels.get(i);
            if (tunnel.getKey().equals("greennet")) {
                greennetTunnel = tunnel;
            }
        }
    }

    /**
     * Hands the Xray config to XrayManager with an empty second argument and false as the third;
     * startV2ray then starts the Xray service.
     */
    final void importV2rayConfig(String config) {
        XrayManager.INSTANCE.importConfig(config, "", false);
    }

    /**
     * Shows the announcements button only when updates are allowed and the database is open, then
     * counts unread items on a background thread; loadBadgeCount posts the count to the badge
     * observer set up in onCreate.
     */
    private void updateStatsButton() {
        if (!UserPrefs.isAllowUpdateAnnouncements(getApplicationContext()) || AppState.database == null) {
            announcementsButton.setVisibility(View.GONE);
            return;
        }
        announcementsButton.setVisibility(View.VISIBLE);
        AsyncTask.execute(() -> loadBadgeCount());
    }

    /**
     * Re-runs the success path for the current id when Xray is found running on resume, which
     * re-renders the dashboard and may open the stats screen.
     */
    private void onV2rayAlreadyConnected() {
        onConnectSuccess(AppState.connectionId);
    }

    private void setConnectIcon(int drawableResId) {
        connectIcon.setImageDrawable(ContextCompat.getDrawable(this, drawableResId));
    }

    private void refreshAfterV2rayStopped() {
        refreshConnectionState(AppState.connectionId);
    }

    /**
     * Called from onConnectSuccess once a connection is confirmed. It clears the stop flag, server
     * list, fail count and proxy fallback so the next connection starts from a fresh server list,
     * switches the button to Disconnect, and for WireGuard starts the foreground notification
     * service.
     */
    private void onConnecting(String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            AppState.stopRequested = false;
            ArrayList serverList = AppState.serverList;
            if (serverList != null) {
                serverList.clear();
            }
            AppState.failCount = 0;
            if (UserPrefs.isProxyForVpn(getApplicationContext())) {
                AppState.fallbackActive = false;
            }
            // Rendering goes through refreshConnectionState, which chooses the look from
            // AppState.stopRequested, connecting and vpnConnected.
            runOnUiThread(() -> updateStateAfterConnect(requestId));
            connectButton.setText("Disconnect");
            connectButton.setEnabled(true);
            connectLayout.setEnabled(true);
            if (AppUtils.isWireguardSelected(getApplicationContext())) {
                startNotificationService();
            }
        }
    }

    private void refreshWhileConnectingV2ray(String requestId) {
        refreshConnectionState(requestId);
    }

    private void onNoNetworkV2ray() {
        showNetworkErrorDialog();
    }

    private void refreshWhileConnecting(String requestId) {
        refreshConnectionState(requestId);
    }

    private void onNoNetwork() {
        showNetworkErrorDialog();
    }

    private void refreshAfterDisconnect() {
        refreshConnectionState(AppState.connectionId);
    }

    /**
     * Ends a failed attempt and starts the next one. It brings a WireGuard tunnel down, flips
     * proxy fallback, cancels the probe timer, bumps attemptNumber, drops queued Volley requests
     * and excludes the failed server. If failCount has reached serverCount the group is used up:
     * an "optimized" group ends in resetToRetry and any other group is replaced by the default
     * group and retried; otherwise the flow starts again with the next server.
     */
    final void onConnectFinished(String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            if (AppUtils.isWireguardSelected(getApplicationContext())) {
                TunnelItemModel tunnel = greennetTunnel;
                if (tunnel != null && tunnel.getState() == TunnelItemModel.TunnelState.UP) {
                    greennetTunnel.setStateAsync(TunnelItemModel.TunnelState.DOWN);
                }
            }
            // In proxy mode each server gets two tries: a failed direct try turns fallback on, so
            // buildServerJson retries the same server over TCP through the proxy, and a failed
            // fallback try turns it off again. With serverCount 0 the toggle is skipped and
            // fallback is cleared.
            if (UserPrefs.isProxyForVpn(getApplicationContext())) {
                if (AppState.serverCount != 0) {
                    if (AppState.fallbackActive) {
                        AppState.fallbackActive = false;
                    } else {
                        AppState.fallbackActive = true;
                    }
                } else {
                    AppState.fallbackActive = false;
                }
            }
            CountDownTimer timer = connectTimer;
            if (timer != null) {
                timer.cancel();
            }
            // attemptNumber is the key startConnectTimer stores in confirmedPings, so after this
            // increment a probe answer from the failed attempt can no longer count as a success.
            if (AppState.connectionId.equals(requestId)) {
                AppState.attemptNumber++;
            }
            // The filter accepts every request, so all pending calls on this queue are dropped,
            // not only those for this attempt.
            getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(com.android.volley.Request request) {
                    return true;
                }
            });
            String currentServer = AppState.currentServer;
            // The failed server joins the excluded list that fetchServersInGroup sends. In proxy
            // mode this happens only after the fallback try, when fallback was just turned off: a
            // direct try on s1 fails and fallback goes on with s1 kept; the proxied try fails,
            // fallback goes off and s1 is excluded.
            if (UserPrefs.isProxyForVpn(getApplicationContext())) {
                if (!AppState.fallbackActive && AppState.excludedServers != null && currentServer != null) {
                    AppUtils.addUniqueEntry(currentServer);
                }
            } else if (AppState.excludedServers != null && currentServer != null) {
                AppUtils.addUniqueEntry(currentServer);
            }
            // Example outside proxy mode with three servers: each profile reply or recorded
            // failure adds one to failCount, so after the third failed server 3 >= 3 and the group
            // counts as used up. handleFailure sets serverCount to 0, which reaches this branch at
            // once.
            if (AppState.failCount >= AppState.serverCount) {
                if (AppUtils.getCurrentGroup(getApplicationContext()).getCategory().toLowerCase().equals("optimized")) {
                    AppState.failCount = 0;
                    if (UserPrefs.isProxyForVpn(getApplicationContext())) {
                        AppState.fallbackActive = false;
                    }
                    ArrayList serverList = AppState.serverList;
                    if (serverList != null) {
                        serverList.clear();
                    }
                    runOnUiThread(() -> onAllServersFailed());
                } else {
                    // The group is swapped for the default one and the counters and server list
                    // are cleared before the restart, so startConnectionFlow finds an empty list
                    // and fetches the default group's servers afresh.
                    prepareConnection(null, requestId);
                    AppState.failCount = 0;
                    if (UserPrefs.isProxyForVpn(getApplicationContext())) {
                        AppState.fallbackActive = false;
                    }
                    ArrayList serverList = AppState.serverList;
                    if (serverList != null) {
                        serverList.clear();
                    }
                    startConnectionFlow(requestId);
                }
            } else if (AppState.connectionId.equals(requestId)) {
                startConnectionFlow(requestId);
            }
        }
    }

    private void onProfileFailed(String requestId) {
        onConnectFinished(requestId);
    }

    private RequestQueue requestQueue;

    /**
     * Creates the Volley queue on first use, with the TLS 1.3 stack from AppUtils when one can be
     * built and Volley's default stack otherwise; onDestroy stops it and clears the field, so a
     * later call would build a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            TlsHttpStack httpStack = AppUtils.createTls13SocketFactory();
            requestQueue = httpStack != null ? Volley.newRequestQueue(this, httpStack) : Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    /**
     * Finishes a confirmed connection for the current id: stops the probe timer, resets attempt
     * bookkeeping, updates the UI through onConnecting, and logs the connect event once per
     * session through statsSent, which onDisconnectComplete clears. On that first connect an
     * ad-supported user whose first interstitial is not turned off sees a loaded connect ad, whose
     * callback opens the stats screen; otherwise the stats screen opens after 300 ms unless the
     * user has just come back from it.
     */
    void onConnectSuccess(String requestId) {
        boolean firstConnect = false;
        AppUtils.logDebug("DEBUG_SET_SUC_OUT", "Called", 7, false);
        if (AppState.connectionId.equals(requestId)) {
            CountDownTimer timer = connectTimer;
            if (timer != null) {
                timer.cancel();
            }
            if (AppState.connectionId.equals(requestId)) {
                AppState.attemptNumber = 0;
                Set confirmedPings = AppState.confirmedPings;
                if (confirmedPings != null) {
                    confirmedPings.clear();
                }
                AppState.connecting = false;
                onConnecting(requestId);
                boolean nadsPlan = UserPrefs.isNadsPlan(getApplicationContext());
                boolean adsActive = UserPrefs.isAdsActive(getApplicationContext());
                boolean dontFirstInt = UserPrefs.isDontFirstInt(getApplicationContext());
                if (AppState.vpnConnected) {
                    if (!AppState.statsSent) {
                        firstConnect = true;
                        AppState.statsSent = true;
                        EventLogger.logClientConnected(getApplicationContext(), AppState.currentServer,
                                AppUtils.getProtocolLabel(getApplicationContext()),
                                AppUtils.getCurrentGroup(getApplicationContext()).getId());
                    }
                    // connectStartTime is only set while it is still 0, so a repeated success call
                    // does not move the recorded start time.
                    if (AppState.connectStartTime == 0L) {
                        AppState.connectStartTime = System.currentTimeMillis();
                    }
                }
                if (firstConnect && !nadsPlan && adsActive && !dontFirstInt
                        && AdManager.getInstance(getApplicationContext()).getConnectAd() != null
                        && AdManager.getInstance(getApplicationContext()).getConnectAd().isLoaded()) {
                    AdManager.getInstance(getApplicationContext()).getConnectAd().show(this);
                } else if (!fromStats) {
                    mainHandler.postDelayed(() -> openStatsActivityFlow(), 300L);
                }
            }
        }
    }

    private void onHandleFailure1(String requestId) {
        onConnectFinished(requestId);
    }

    /**
     * A country group gets its flag image fetched from the server's static flags path,
     * circle-cropped and resized to 60 by 60, with its type as the label. A "free" or "best"
     * group, in any case, is reset to the default group and labelled BEST for premium users or for
     * SIM country "ir" with filock on, FREE otherwise.
     */
    private void updateFlagAndLabel() {
        GroupItem currentGroup = AppUtils.getCurrentGroup(getApplicationContext());
        String type = currentGroup.getType();
        if (!type.toLowerCase().equals("free") && !type.toLowerCase().equals("best")) {
            String flagUrl = AppUtils.getDeviceId(getApplicationContext()) + "/static/flags/"
                    + currentGroup.getCountryCode() + ".png";
            Picasso.get().load(flagUrl).transform(new CircleCropTransformation()).resize(60, 60).into(flagIcon);
            flagLabel.setText(currentGroup.getType());
        } else {
            UserPrefs.setCurrentGroup(getApplicationContext(),
                    AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
            flagIcon.setImageResource(R.drawable.ic_flags_optimal);
            if (UserPrefs.isEnti(getApplicationContext())) {
                flagLabel.setText("BEST");
            } else if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir")) {
                if (UserPrefs.isFilock(getApplicationContext())) {
                    flagLabel.setText("BEST");
                } else {
                    flagLabel.setText("FREE");
                }
            } else {
                flagLabel.setText("FREE");
            }
        }
    }

    private void onHandleFailure2(String requestId) {
        onConnectFinished(requestId);
    }

    private void onHandleFailure3(String requestId) {
        onConnectFinished(requestId);
    }

    /**
     * End state when attempts run out or a stop was requested: logs the error with the excluded
     * servers and the port setting, shows the failure text and retry look, clears every connection
     * counter and turns the button into Retry. showReconnecting(0, false) uses the first retry
     * icon because 0 is not above 1.
     */
    final void resetToRetry() {
        EventLogger.logConnectionErrorShown(getApplicationContext(), AppState.excludedServers,
                UserPrefs.getGhostPort(getApplicationContext()));
        CountDownTimer timer = connectTimer;
        if (timer != null) {
            timer.cancel();
        }
        showMessage(R.string.ghost_message_failed);
        showReconnecting(0, false);
        ArrayList serverList = AppState.serverList;
        if (serverList != null) {
            serverList.clear();
        }
        AppState.failCount = 0;
        if (UserPrefs.isProxyForVpn(getApplicationContext())) {
            AppState.fallbackActive = false;
        }
        attemptCount = 0;
        AppState.connecting = false;
        AppState.attemptNumber = 0;
        Set confirmedPings = AppState.confirmedPings;
        if (confirmedPings != null) {
            confirmedPings.clear();
        }
        connectButton.setText("Retry");
        connectButton.setEnabled(true);
        connectLayout.setEnabled(true);
    }

    private void onHandleFailure4(String requestId) {
        onConnectFinished(requestId);
    }

    private void onHandleFailure5(String requestId) {
        onConnectFinished(requestId);
    }

    /**
     * Idle look; the not-connected text only appears when the VPN is not up, but the idle button
     * look is applied either way.
     */
    private void showConnectState() {
        if (!AppState.vpnConnected) {
            showMessage(R.string.ghost_message_not_connected);
        }
        showConnected(false, false);
    }

    private void onHandleFailure6(String requestId) {
        onConnectFinished(requestId);
    }

    private void onHandleFailureDefault(String requestId) {
        onConnectFinished(requestId);
    }

    private void onRetryDone(String requestId) {
        onConnectFinished(requestId);
    }

    /**
     * Uses the buttons found by bindAllViews and bindViews, so it must run after both. The
     * location row opens the group picker through onDisconnectTapped.
     */
    private void bindListeners() {
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GhostMain.this.onConnectButtonPressed();
            }
        });
        connectLayout.setOnClickListener(view -> onDisconnectTapped(view));
        helpButton.setOnClickListener(view -> openHelp(view));
        announcementsButton.setOnClickListener(view -> openAnnouncements(view));
    }

    /**
     * Math.random() is below 1, so the index is 0, 1 or 2 and always within the three messages.
     */
    private void showRandomMessage() {
        showMessage(statusMessages[(int) (Math.random() * statusMessages.length)]);
    }

    /**
     * Shows the remove-ads item only when isInEuOrGbOrUnknown holds for an ad-supported plan with
     * ads active, and the support_ir item only for SIM country "ir", then installs the drawer item
     * handler; every branch returns true, so any tapped item counts as handled.
     */
    private void updateNavigationMenu() {
        Menu menu = navigationView.getMenu();
        MenuItem removeAdsItem = menu.findItem(R.id.ghost_menu_remove_ads);
        if (UserPrefs.isInEuOrGbOrUnknown(getApplicationContext())
                && !UserPrefs.isNadsPlan(getApplicationContext())
                && UserPrefs.isAdsActive(getApplicationContext())) {
            removeAdsItem.setVisible(true);
        } else {
            removeAdsItem.setVisible(false);
        }
        MenuItem supportItem = menu.findItem(R.id.ghost_menu_support_ir);
        if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir")) {
            supportItem.setVisible(true);
        } else {
            supportItem.setVisible(false);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                String supportAddress = "info@exampleapp.example";
                switch (itemId) {
                    case R.id.ghost_menu_about: {
                        // Gravity.START is the side the drawer opens from.
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent(GhostMain.this, AboutUsActivity.class);
                        GhostMain.this.startActivity(intent);
                        GhostMain.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        break;
                    }
                    case R.id.ghost_menu_remove_ads: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent(GhostMain.this, AdsSettingsActivity.class);
                        GhostMain.this.startActivity(intent);
                        GhostMain.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        break;
                    }
                    case R.id.ghost_menu_contact: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent("android.intent.action.SENDTO",
                                Uri.fromParts("mailto", "info@exampleapp.example", null));
                        intent.putExtra("android.intent.extra.SUBJECT", "Contact From App : ");
                        GhostMain.this.startActivity(Intent.createChooser(intent, "Contact ExampleApp"));
                        break;
                    }
                    // The only item that leaves the drawer open before starting its intent.
                    case R.id.ghost_menu_support_ir: {
                        Intent intent = AppUtils.getSupportIntent(GhostMain.this.getApplicationContext());
                        GhostMain.this.startActivity(intent);
                        break;
                    }
                    case R.id.ghost_menu_facebook: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.facebook.com/ExampleAppOfficial/"));
                        GhostMain.this.startActivity(intent);
                        break;
                    }
                    case R.id.ghost_menu_instagram: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.instagram.com/exampleappofficial"));
                        GhostMain.this.startActivity(intent);
                        break;
                    }
                    case R.id.ghost_menu_privacy: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://exampleapp.example/privacy/"));
                        GhostMain.this.startActivity(intent);
                        break;
                    }
                    // Rating from the menu marks the user as voted and clears rateShown, the same
                    // as the rate dialog's secondary button.
                    case R.id.ghost_menu_rate:
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        AppState.rateShown = false;
                        UserPrefs.setVoted(GhostMain.this.getApplicationContext(), true);
                        RatingToast.rateOnPlayStore(GhostMain.this, "");
                        break;
                    case R.id.ghost_menu_settings: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent(GhostMain.this, SettingsActivity.class);
                        GhostMain.this.startActivity(intent);
                        GhostMain.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        break;
                    }
                    case R.id.ghost_menu_share: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", GhostMain.this.getString(R.string.ghost_share_subject));
                        intent.putExtra("android.intent.extra.TEXT",
                                GhostMain.this.getString(R.string.ghost_share_text)
                                + "\nhttps://play.google.com/store/apps/details?id="
                                + GhostMain.this.getApplicationContext().getPackageName());
                        GhostMain.this.startActivity(Intent.createChooser(intent,
                                GhostMain.this.getResources().getString(R.string.ghost_share_subject)));
                        break;
                    }
                    // Premium users get a different support mailbox. The mail body starts with
                    // blank lines for the user's text, then a fenced block with carrier, language,
                    // network type, app version, SDK level and device model.
                    case R.id.ghost_menu_support: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        String address = UserPrefs.isEnti(GhostMain.this.getApplicationContext())
                                ? "premium@exampleapp.example" : supportAddress;
                        Intent intent = new Intent("android.intent.action.SENDTO",
                                Uri.fromParts("mailto", address, null));
                        String carrier = "Carrier: " + ((TelephonyManager) GhostMain.this.getApplicationContext()
                                .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName() + "\n";
                        String language = "Language: "
                                + AppUtils.getLocale(GhostMain.this.getApplicationContext()).getLanguage() + "\n";
                        String networkType = "Network Type: "
                                + DeviceInfo.getNetworkType(GhostMain.this.getApplicationContext()) + "\n";
                        String appVersion = "App Version: " + "1.7.12" + "\n";
                        String os = "OS: " + Build.VERSION.SDK_INT + "\n";
                        String model = Build.MANUFACTURER + " " + Build.MODEL;
                        String device = "Device: " + model + "\n";
                        intent.putExtra("android.intent.extra.SUBJECT", "Support From App : ");
                        intent.putExtra("android.intent.extra.TEXT",
                                "\n\n\n\n\n\n\n\n\n\n\n--- Don't edit anyting below ---\n" + carrier + language
                                + networkType + appVersion + os + device + "--- Don't edit anything above ---");
                        GhostMain.this.startActivity(Intent.createChooser(intent, "Get Support From ExampleApp"));
                        break;
                    }
                    case R.id.ghost_menu_telegram: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://t.me/ExampleAppOfficial"));
                        GhostMain.this.startActivity(intent);
                        break;
                    }
                    case R.id.ghost_menu_twitter: {
                        GhostMain.this.drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://twitter.com/exampleappofficial"));
                        GhostMain.this.startActivity(intent);
                        break;
                    }
                    default:
                        return true;
                }
                return true;
            }
        });
    }

    /**
     * Fades the status line out; the null and visibility checks make it do nothing when the task
     * fires after the text is already gone.
     */
    private void hideMessage() {
        if (messageText != null && messageText.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(messageContainer, sceneTransition);
            messageText.setVisibility(View.GONE);
        }
    }

    /**
     * Called when OpenVPN reports not connected with no attempt in progress. Clears the connection
     * flags and counters, then re-enables the buttons and renders with the current id, which with
     * every flag false gives the idle look.
     */
    private void resetState() {
        AppState.connecting = false;
        AppState.vpnConnected = false;
        adShown = false;
        CountDownTimer timer = connectTimer;
        if (timer != null) {
            timer.cancel();
        }
        ArrayList serverList = AppState.serverList;
        if (serverList != null) {
            serverList.clear();
        }
        AppState.failCount = 0;
        if (UserPrefs.isProxyForVpn(getApplicationContext())) {
            AppState.fallbackActive = false;
        }
        AppState.stopRequested = false;
        Set confirmedPings = AppState.confirmedPings;
        if (confirmedPings != null) {
            confirmedPings.clear();
        }
        AppState.attemptNumber = 0;
        runOnUiThread(() -> enableButtonsAndRefresh());
        runOnUiThread(() -> refreshCurrentState());
    }

    private void openPremium() {
        openPremiumActivity(true);
    }

    /**
     * Same visibility rule as updateStatsButton, but loads the pinned announcement on a background
     * thread; loadAnnouncement posts it to the observer from observeAnnouncements.
     */
    private void updateAdVisibility() {
        if (!UserPrefs.isAllowUpdateAnnouncements(getApplicationContext()) || AppState.database == null) {
            announcementsButton.setVisibility(View.GONE);
            return;
        }
        announcementsButton.setVisibility(View.VISIBLE);
        AsyncTask.execute(() -> loadAnnouncement());
    }

    private void clearFromStats() {
        fromStats = false;
    }

    /**
     * Brings the WireGuard tunnel up or down asynchronously for the current id; whenComplete
     * passes the resulting state or error to onTunnelStateResult.
     */
    private void applyTunnelState(TunnelItemModel tunnel, boolean up, String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            tunnel.setStateAsync(TunnelItemModel.TunnelState.fromBoolean(up))
                    .whenComplete((state, error) -> onTunnelStateResult(requestId, up, (TunnelItemModel.TunnelState) state, (Throwable) error));
        }
    }

    private void toggleDrawer(View view) {
        // The drawer toggles between open and closed.
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Looks up every dashboard view; onCreate calls it before any listener or animator uses these
     * fields.
     */
    private void bindAllViews() {
        messageText = (TextView) findViewById(R.id.dashboard_txt_status);
        messageContainer = (ViewGroup) findViewById(R.id.dashboard_layout);
        connectIcon = (AppCompatImageView) findViewById(R.id.dashboard_character);
        animatedViewOne = findViewById(R.id.circle_2);
        animatedViewTwo = findViewById(R.id.circle_1);
        pulseView = findViewById(R.id.circle_status);
        flagLabel = (TextView) findViewById(R.id.dashboard_location_title);
        flagIcon = (AppCompatImageView) findViewById(R.id.dashboard_location_icon);
        menuButton = (FrameLayout) findViewById(R.id.menu_ic);
        premiumIcon = (AppCompatImageView) findViewById(R.id.red_badge);
        helpButton = (FrameLayout) findViewById(R.id.help_ic);
        badgeContainer = (FrameLayout) findViewById(R.id.announces_red_badge);
        badgeCount = (TextView) findViewById(R.id.announces_count);
        announcementsButton = (FrameLayout) findViewById(R.id.announces_ic);
        premiumCard = (CardView) findViewById(R.id.premium_label_container);
        announcementCard = (RelativeLayout) findViewById(R.id.announcement_close_btn);
        announcementContainer = (MaterialCardView) findViewById(R.id.pinned_announcement_container);
        statusIcon = (AppCompatImageView) findViewById(R.id.announcement_icon);
        announcementTitle = (TextView) findViewById(R.id.announcement_text);
        announcementButton = (RelativeLayout) findViewById(R.id.announcement_button);
        announcementAction = (TextView) findViewById(R.id.announcement_close_label);
    }

    private void openPremiumScreen(View view) {
        openPremiumActivity(false);
    }

    private void showGroupReset() {
        showMessage(R.string.ghost_message_group_reset);
        updateFlagAndLabel();
    }

    private void startConnectionFlowTrigger() {
        onConnectButtonPressed();
    }

    private void onStatusClicked(View view) {
        runOnUiThread(() -> startConnectionFlowTrigger());
    }

    /**
     * Non-cancellable dialog with clue "Network"; its button reaches onClueClicked, which
     * dismisses it and presses connect again.
     */
    private void showNetworkErrorDialog() {
        networkErrorDialog = new ActionDialog.Builder().setCancelable(false).setClue("Network")
                .setTitle(getString(R.string.no_internet_title)).setDescription(getString(R.string.no_internet_description)).setDrawable(R.drawable.ic_dialog_no_network)
                .setType(0).setSingleTitle("retry").build();
        networkErrorDialog.show(getSupportFragmentManager(), null);
    }

    private void refreshAfterResume() {
        refreshConnectionState(AppState.connectionId);
    }

    /**
     * Runs on an AsyncTask thread, hence postValue; it expects AppState.database to be set, which
     * updateStatsButton checks before scheduling it.
     */
    private static void loadBadgeCount() {
        int unreadCount = AppState.database.announcementDao().getUnreadCount();
        AppState.badgeLiveData.postValue(unreadCount);
    }

    private void openLaunchIntent() {
        startActivity(AppUtils.getPanelIntent(getApplicationContext()));
    }

    private void updateStateAfterConnect(String requestId) {
        refreshConnectionState(requestId);
    }

    /**
     * Shrinks the pulse view to nothing around its centre over 300 ms, then makes it invisible and
     * clears the animation. It runs only when no animation is active and the view is visible, so
     * repeated calls do not restart it.
     */
    private void hideAnimated() {
        if (pulseView.getAnimation() == null && pulseView.getVisibility() == View.VISIBLE) {
            Animation animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(300L);
            animation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    GhostMain.this.pulseView.setVisibility(View.INVISIBLE);
                    GhostMain.this.pulseView.clearAnimation();
                }
            });
            pulseView.startAnimation(animation);
        }
    }

    private void onAllServersFailed() {
        resetToRetry();
    }

    /**
     * Starts NotificationService in the foreground with the text its notification shows; being
     * static and using the application context, it needs no activity instance.
     */
    public static void startNotificationService() {
        Intent intent = new Intent(Application.get().getApplicationContext(), NotificationService.class);
        intent.putExtra("inputExtra", "Tap on this to disconnect");
        ContextCompat.startForegroundService(Application.get().getApplicationContext(), intent);
    }

    /**
     * Reverse of hideAnimated: grows the pulse view from nothing when it is invisible and idle.
     * The background is chosen at animation start, the reconnect drawable when reconnecting is
     * true and the normal one otherwise.
     */
    private void showAnimated(boolean reconnecting) {
        if (pulseView.getAnimation() == null && pulseView.getVisibility() == View.INVISIBLE) {
            Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(300L);
            animation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    GhostMain.this.pulseView.clearAnimation();
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    GhostMain.this.pulseView.setBackground(
                            ContextCompat.getDrawable(GhostMain.this, reconnecting ? R.drawable.ghost_pulse_bg_reconnect : R.drawable.ghost_pulse_bg));
                    GhostMain.this.pulseView.setVisibility(View.VISIBLE);
                }
            });
            pulseView.startAnimation(animation);
        }
    }

    private void openStatsActivityFlow() {
        openStatsActivity();
    }

    /**
     * Turns the decrypted text into an OpenVPN profile and launches it. The profile is named after
     * Build.MODEL with empty credentials and replaces the stored profiles, so the lookup by that
     * name finds it, and stopVpnService later removes it by the same name. LaunchVPN gets the
     * profile UUID and starts the connection, whose progress arrives in updateState. Any parse or
     * save error counts as a failed profile and moves on through onProfileFailed.
     */
    private void startOpenVpn(String config, String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            BufferedReader reader = null;
            ByteArrayInputStream stream = null;
            try {
                stream = new ByteArrayInputStream(config.getBytes(Charset.forName("UTF-8")));
            } catch (Exception e) {
            }
            try {
                reader = new BufferedReader(new InputStreamReader(stream));
            } catch (Exception e) {
            }
            try {
                ConfigParser parser = new ConfigParser();
                parser.parseConfig(reader);
                VpnProfile profile = parser.convertProfile();
                profile.mAllowedAppsVpnAreDisallowed = true;
                try {
                    profile.mName = Build.MODEL;
                } catch (Exception e) {
                }
                profile.mUsername = "";
                profile.mPassword = "";
                ProfileManager profileManager = ProfileManager.getInstance(this);
                if (profileManager.getProfiles().size() > 0) {
                    profileManager.getProfiles().clear();
                }
                profileManager.addProfile(profile);
                profileManager.saveProfileList(this);
                profileManager.saveProfile(this, profile);
                VpnProfile savedProfile = profileManager.getProfileByName(Build.MODEL);
                Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
                intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", savedProfile.getUUID().toString());
                intent.setAction("android.intent.action.MAIN");
                startActivity(intent);
            } catch (Exception e) {
                onProfileFailed(requestId);
            }
        }
    }

    /**
     * POSTs the device info JSON to the access-token endpoint, without an Authorization header,
     * and passes the token string to onSuccess. A reply whose "m" is not "ok" gives CodedException
     * code 2, a missing or empty token code 3, and a network error code 4 with the HTTP status as
     * sub code, or 0 with no response. A device-info JSON failure is reported before any request
     * is sent.
     */
    private void requestAccessToken(ResultCallback callback) {
        String url = AppUtils.getDeviceId(getApplicationContext()) + "/access/getaccessbydevicetoken";
        String body;
        try {
            body = AppUtils.getDeviceInfoJson(getApplicationContext());
        } catch (JSONException e) {
            EventLogger.logError(getApplicationContext(), 7001, JSONObject.class.getCanonicalName(), e);
            callback.onError(e);
            return;
        }
        RequestQueue queue = getRequestQueue();
        com.android.volley.Request request = new StringRequest(com.android.volley.Request.Method.POST, url, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                onTokenResponse((String) response);
            }

            public void onTokenResponse(String response) {
                AppUtils.logDebug("DEBUG_API_ACCTOK_TOKEN_RS", "Called", 7, false);
                try {
                    JSONObject object = new JSONObject(response);
                    // The status check ignores case, and each failure is logged under its own
                    // event code before it is thrown into the catch below.
                    if (!object.getString("m").toLowerCase().equals("ok")) {
                        CodedException error = new CodedException("PremiumActivity ~ Response was not ok - message: "
                                + (object.getString("m") != null ? object.getString("m") : "empty"), 2);
                        EventLogger.logEndpointError(GhostMain.this.getApplicationContext(), 7004, error,
                                "getaccessbydevicetoken");
                        throw error;
                    }
                    String token = object.getJSONObject("d").getString("token");
                    if (token == null || token.equals("")) {
                        CodedException error = new CodedException("token doesn't exist", 3);
                        EventLogger.logEndpointError(GhostMain.this.getApplicationContext(), 7006, error,
                                "getaccessbydevicetoken");
                        throw error;
                    }
                    callback.onSuccess(token);
                } catch (Exception e) {
                    // Only JSON errors get the extra parse log here, since the coded errors were
                    // logged where they were thrown; every error ends in callback.onError.
                    if (e instanceof JSONException) {
                        EventLogger.logError(GhostMain.this.getApplicationContext(), 7002,
                                JSONObject.class.getCanonicalName(), e);
                    }
                    callback.onError(e);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.NetworkResponse networkResponse;
                int statusCode;
                if (error != null && (networkResponse = error.networkResponse) != null) {
                    statusCode = networkResponse.statusCode;
                } else {
                    statusCode = 0;
                }
                CodedException apiError = new CodedException("GhostMain ~ SocketError Happened - message: "
                        + (error != null ? error.toString() : ""), 4);
                apiError.setSubCode(statusCode);
                EventLogger.logHttpError(GhostMain.this.getApplicationContext(), statusCode, 7003, apiError,
                        "getaccessbydevicetoken");
                callback.onError(apiError);
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return body != null ? body.getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException e) {
                    EventLogger.logExceptionWithStack(GhostMain.this, e);
                    return null;
                }
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        AppUtils.logDebug("DEBUG_API_ACCTOK_TOKEN_RQ", "Called", 7, false);
        queue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    /**
     * The location row opens the server group picker, but only while the VPN is down; while
     * connected it asks the user to disconnect first. During an attempt startConnectionFlow
     * disables the row.
     */
    private void onDisconnectTapped(View view) {
        if (AppState.vpnConnected) {
            Toast.makeText(getApplicationContext(), "Please disconnect first", Toast.LENGTH_SHORT).show();
        } else {
            GroupListFragment.newInstance().show(getSupportFragmentManager(), GroupListFragment.TAG);
        }
    }

    /**
     * Watchdog for a stuck OpenVPN start. Any running timer is cancelled first, so at most one
     * runs. The duration is in milliseconds; updateState passes the stuck-timer setting in seconds
     * times 1000, so 20 becomes 20000 ms. Ticks do nothing.
     */
    private void startReconnectTimer(long duration, long interval) {
        cancelReconnectTimer();
        reconnectTimer = new CountDownTimer(duration, interval) {
            private void retryAfterV2ray() {
                GhostMain.this.onConnectFinished(AppState.connectionId);
            }

            private void retryAfterOpenVpn() {
                GhostMain.this.onConnectFinished(AppState.connectionId);
            }

            // When time runs out the link is torn down and reconnecting is set so the resulting
            // not-connected status does not reset the screen; after a pause of 3000 ms for Xray or
            // 500 ms otherwise, onConnectFinished treats the attempt as failed and starts the next
            // one.
            @Override
            public void onFinish() {
                GhostMain.this.reconnecting = true;
                if (UserPrefs.getGhostPort(GhostMain.this.getApplicationContext()).equals("ghost_v2ray")) {
                    GhostMain.this.stopConnection();
                } else {
                    GhostMain.this.stopVpnService();
                }
                if (UserPrefs.getGhostPort(GhostMain.this.getApplicationContext()).equals("ghost_v2ray")) {
                    GhostMain.this.timerHandler.postDelayed(() -> retryAfterV2ray(), 3000L);
                    GhostMain.this.reconnectTimer = null;
                } else {
                    GhostMain.this.timerHandler.postDelayed(() -> retryAfterOpenVpn(), 500L);
                    GhostMain.this.reconnectTimer = null;
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Cancels an attempt in progress, or one whose consent was denied. It stops whichever tunnel
     * the selected protocol uses, clears all shared counters and the probe timer, then replaces
     * AppState.connectionId with a new UUID, which makes every callback still carrying the old id
     * ignore its result.
     */
    private void resetConnectionState() {
        if (AppUtils.isWireguardSelected(getApplicationContext())) {
            TunnelItemModel tunnel = greennetTunnel;
            if (tunnel != null && tunnel.getState() == TunnelItemModel.TunnelState.UP) {
                greennetTunnel.setStateAsync(TunnelItemModel.TunnelState.DOWN);
            }
        } else if (!UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_oudp")
                && !UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_otcp")) {
            stopConnection();
        } else {
            if (UserPrefs.isStuckTimerEnabled(getApplicationContext())
                    && (reconnecting || reconnectTimer != null)) {
                reconnecting = false;
                cancelReconnectTimer();
            }
            stopVpnService();
        }
        AppState.stopRequested = false;
        attemptCount = 0;
        AppState.connecting = false;
        ArrayList serverList = AppState.serverList;
        if (serverList != null) {
            serverList.clear();
        }
        AppState.failCount = 0;
        if (UserPrefs.isProxyForVpn(getApplicationContext())) {
            AppState.fallbackActive = false;
        }
        Set confirmedPings = AppState.confirmedPings;
        if (confirmedPings != null) {
            confirmedPings.clear();
        }
        AppState.attemptNumber = 0;
        CountDownTimer timer = connectTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Passing the id that was just replaced guarantees the mismatch branch of
        // refreshConnectionState.
        String previousId = AppState.connectionId;
        AppState.connectionId = UUID.randomUUID().toString();
        runOnUiThread(() -> refreshAfterReset(previousId));
        connectButton.setText("Connect");
        connectButton.setEnabled(true);
        connectLayout.setEnabled(true);
        AppState.connecting = false;
    }

    private void openHelp(View view) {
        startActivity(new Intent(this, HelpActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Starts the Xray service for the current id, waits 1000 ms for it to come up, then measures
     * delay through it. A failed measurement stops Xray, marks reconnecting and retries through
     * onConnectFinished after 3000 ms; a successful one marks the VPN connected and finishes on
     * the UI thread, but only when the core reports that it is running.
     */
    final void startV2ray(String requestId, String port) {
        if (requestId.equals(AppState.connectionId)) {
            XrayManager.INSTANCE.startService(this);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    XrayManager.INSTANCE.measureDelay(new ResultCallback() {
                        private void retryConnection() {
                            GhostMain.this.onConnectFinished(AppState.connectionId);
                        }

                        private void completeConnection() {
                            GhostMain.this.onConnectSuccess(AppState.connectionId);
                        }

                        @Override
                        public void onError(Exception e) {
                            if (requestId.equals(AppState.connectionId)) {
                                GhostMain.this.reconnecting = true;
                                GhostMain.this.stopConnection();
                                GhostMain.this.timerHandler.postDelayed(() -> retryConnection(), 3000L);
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            onDelayMeasured((Long) result);
                        }

                        public void onDelayMeasured(Long delay) {
                            if (XrayManager.INSTANCE.getCorePoint().getIsRunning()) {
                                AppState.vpnConnected = true;
                                GhostMain.this.adShown = false;
                                GhostMain.this.runOnUiThread(() -> completeConnection());
                            }
                        }
                    });
                }
            }, 1000L);
        }
    }

    /**
     * Asks for ad consent through ConsentHelper only for users on an ad-supported plan with ads
     * active; the result decides whether loadBannerAd requests personalized ads.
     */
    private void initConsent() {
        if (!UserPrefs.isNadsPlan(getApplicationContext())
                && UserPrefs.isAdsActive(getApplicationContext())) {
            ConsentHelper.getInstance(getApplicationContext())
                    .requestConsent(this, new ConsentHelper.ConsentCallback() {
                @Override
                public void onConsentResult(com.google.android.ump.FormError error) {
                    // IABTCF_PurposeConsents is the TCF purpose bit string. An empty string or one
                    // made only of "0" characters counts as no consent, and any other value turns
                    // personalized ads on.
                    SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(GhostMain.this.getApplicationContext());
                    String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
                    preferences.getString("IABTCF_VendorConsents", "");
                    preferences.getString("IABTCF_VendorLegitimateInterests", "");
                    preferences.getString("IABTCF_PurposeLegitimateInterests", "");
                    if (!purposeConsents.replace("0", "").isEmpty()) {
                        UserPrefs.setUmpIsPersonalizedAds(GhostMain.this.getApplicationContext(), true);
                    } else {
                        UserPrefs.setUmpIsPersonalizedAds(GhostMain.this.getApplicationContext(), false);
                    }
                }
            });
        }
    }

    private void openAnnouncements(View view) {
        startActivity(new Intent(this, AnnouncementsActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void stopNotificationService() {
        Intent intent = new Intent(Application.get().getApplicationContext(), NotificationService.class);
        Application.get().stopService(intent);
    }

    /**
     * Loads the WireGuard tunnel list asynchronously; greennetTunnel is set when the future
     * completes, so code running right after onResume may still see the earlier value.
     */
    private void registerConnectionListener() {
        Application.getTunnelManager().getTunnels().thenAccept(tunnels -> findGreennetTunnel(tunnels));
    }

    private void enableButtonsAndRefresh() {
        connectButton.setEnabled(true);
        connectLayout.setEnabled(true);
        refreshConnectionState(AppState.connectionId);
    }

    /**
     * On resume with Xray selected: if the core runs and the app holds the connected flag, the
     * success path runs again; if the core has stopped, the flag is cleared and the screen is
     * re-rendered 100 ms later.
     */
    private void checkV2RayRunning() {
        if (XrayManager.INSTANCE.getCorePoint().getIsRunning()) {
            if (AppState.vpnConnected) {
                runOnUiThread(() -> onV2rayAlreadyConnected());
            }
        } else {
            AppState.vpnConnected = false;
            mainHandler.postDelayed(() -> refreshAfterV2rayStopped(), 100L);
        }
    }

    private void refreshCurrentState() {
        refreshConnectionState(AppState.connectionId);
    }

    /**
     * Stops the Xray service. For the premium Xray chooser during an attempt it first resets the
     * shared ServerPinger, creating it on demand.
     */
    final void stopConnection() {
        if (UserPrefs.isEnti(getApplicationContext())
                && UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")
                && UserPrefs.isUseXrayChooser(getApplicationContext()) && AppState.connecting) {
            if (AppState.serverPinger == null) {
                AppState.serverPinger = ServerPinger.getInstance(getApplicationContext());
            }
            AppState.serverPinger.reset();
        }
        XrayManager.INSTANCE.stopService(this);
    }

    /**
     * Counts this launch, then shows at most one prompt. The very first launch only records that
     * the app has run. Later, non-premium users get the offer dialog when shouldShowPrompt says so
     * and otherwise the rating dialog if it is due; premium users only ever get the rating dialog.
     * Both dialogs appear 300 ms after this call.
     */
    private void showStartupDialogs() {
        AppUtils.incrementCounter(getApplicationContext());
        if (UserPrefs.isNotFirstTimeEver(getApplicationContext())) {
            if (!UserPrefs.isEnti(getApplicationContext())) {
                if (AppUtils.shouldShowPrompt(getApplicationContext())) {
                    showOfferDialog(this, getSupportFragmentManager());
                    AppState.offerShown = false;
                } else if (AppUtils.shouldShowRatingPrompt(getApplicationContext())) {
                    showRateDialog(this, getSupportFragmentManager());
                    AppState.rateShown = false;
                }
            } else if (AppUtils.shouldShowRatingPrompt(getApplicationContext())) {
                showRateDialog(this, getSupportFragmentManager());
                AppState.rateShown = false;
            }
        } else {
            UserPrefs.setNotFirstTimeEver(getApplicationContext(), true);
        }
    }

    /**
     * Runs on an AsyncTask thread and posts the pinned announcement, which may be null, to the
     * observer; it expects AppState.database to be set, which updateAdVisibility checks first.
     */
    private static void loadAnnouncement() {
        Announcement announcement = AppState.database.announcementDao().getPinned();
        AppState.announcementLiveData.postValue(announcement);
    }

    /**
     * For the current id, logs the switch, saves the default group as the current group and, if
     * the id still matches on the UI thread, shows the group-reset text and the new flag. Any
     * exception is swallowed, so the caller's restart still runs.
     */
    final void prepareConnection(String serverName, String requestId) {
        try {
            if (AppState.connectionId.equals(requestId)) {
                EventLogger.logCountrySwitched(getApplicationContext());
                UserPrefs.setCurrentGroup(getApplicationContext(),
                        AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AppState.connectionId.equals(requestId)) {
                            GhostMain.this.showGroupReset();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts or continues an attempt for the given id. Without network it shows the network
     * dialog. Otherwise it marks the state connecting, turns the button into Cancel and disables
     * the location row, then picks a path: premium users with the Xray chooser ask ServerPinger
     * for the best server; proxy fallback reuses the current server; a non-empty server list takes
     * its next name; an empty list fetches the group's servers first.
     */
    final void startConnectionFlow(String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            if (UserPrefs.isEnti(getApplicationContext())
                    && UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")
                    && UserPrefs.isUseXrayChooser(getApplicationContext())) {
                if (AppUtils.isNetworkConnected((Application) getApplication())) {
                    AppState.stopRequested = false;
                    connectButton.setEnabled(true);
                    connectButton.setText("Cancel");
                    connectLayout.setEnabled(false);
                    if (AppState.connectionId.equals(requestId)) {
                        AppState.connecting = true;
                        runOnUiThread(() -> refreshWhileConnectingV2ray(requestId));
                    }
                    if (AppState.serverPinger == null) {
                        AppState.serverPinger = ServerPinger.getInstance(getApplicationContext());
                    }
                    // The group id is stored as a string and must parse as an integer; the reply
                    // goes to GhostMain$XrayPingListener with this id.
                    AppState.serverPinger.getBestServer(
                            Integer.parseInt(AppUtils.getCurrentGroup(getApplicationContext()).getId()),
                            new GhostMain$XrayPingListener(this, requestId));
                } else {
                    runOnUiThread(() -> onNoNetworkV2ray());
                }
            } else if (AppUtils.isNetworkConnected((Application) getApplication())) {
                AppState.stopRequested = false;
                connectButton.setEnabled(true);
                connectButton.setText("Cancel");
                connectLayout.setEnabled(false);
                if (AppState.connectionId.equals(requestId)) {
                    AppState.connecting = true;
                    runOnUiThread(() -> refreshWhileConnecting(requestId));
                }
                if (UserPrefs.isProxyForVpn(getApplicationContext()) && AppState.fallbackActive) {
                    String body = buildServerJson();
                    if (body != null && !body.equals("")) {
                        requestConnectionProfile(body, requestId);
                    }
                } else {
                    ArrayList serverList = AppState.serverList;
                    if (serverList != null && !serverList.isEmpty()) {
                        String body = buildServerJson();
                        if (body != null && !body.equals("")) {
                            requestConnectionProfile(body, requestId);
                        }
                    } else {
                        // The fetch result goes to GhostMain$ServerGroupsListener with this id;
                        // fetchServersInGroup fills AppState.serverList and serverCount before it
                        // reports success.
                        fetchServersInGroup(Integer.parseInt(AppUtils.getCurrentGroup(getApplicationContext()).getId()),
                                new GhostMain$ServerGroupsListener(this, requestId));
                    }
                }
            } else {
                runOnUiThread(() -> onNoNetwork());
            }
        }
    }

    /**
     * Completion of a WireGuard state change. On success for the current id it either succeeds at
     * once when the skip-after-check setting is on or starts the probe timer, and clears
     * suppressAutoConnect so onResume renders WireGuard state again. On error the message built
     * from ErrorMessages, worded for up or down, is logged and the button returns to Connect.
     */
    private void onTunnelStateResult(String requestId, boolean up, TunnelItemModel.TunnelState state, Throwable error) {
        if (error == null) {
            if (AppState.connectionId.equals(requestId)) {
                adShown = false;
                if (UserPrefs.isSkipAfterCheck(getApplicationContext())) {
                    onConnectSuccess(requestId);
                } else {
                    startConnectTimer(requestId);
                }
                AppState.suppressAutoConnect = false;
            }
            return;
        }
        String errorMessage = ErrorMessages.get(error);
        int messageResId = up ? R.string.ghost_tunnel_error_up : R.string.ghost_tunnel_error_down;
        String message = getApplicationContext().getString(messageResId, errorMessage);
        connectButton.setText("Connect");
        connectButton.setEnabled(true);
        Log.e(TAG, message, error);
    }

    /**
     * One entry for the connect button, the status icon, the network retry, the consent result and
     * a group choice. Non-premium users with SIM country "ir", filock on and no trial left get the
     * token dialog. Otherwise VPN consent comes first when needed (request 23491); a press during
     * an attempt cancels it; a press while connected opens the disconnect dialog with its
     * interstitial prepared; any other press prepares the connect interstitial and starts an
     * attempt under the current id.
     */
    private void onConnectButtonPressed() {
        if (UserPrefs.isEnti(getApplicationContext())) {
            Intent prepare = VpnService.prepare(this);
            if (prepare != null) {
                startActivityForResult(prepare, 23491);
            } else if (AppState.connecting) {
                resetConnectionState();
            } else {
                String connectionId = AppState.connectionId;
                // For WireGuard the tunnel state decides whether the VPN is up; a tunnel that has
                // not loaded yet counts as down.
                if (AppUtils.isWireguardSelected(getApplicationContext())) {
                    TunnelItemModel tunnel = greennetTunnel;
                    if (tunnel != null) {
                        if (tunnel.getState() == TunnelItemModel.TunnelState.UP) {
                            loadDisconnectAd();
                            DisconnectAdDialog.newInstance(nativeAd, null).show(getSupportFragmentManager(),
                                    DisconnectAdDialog.TAG);
                        } else {
                            loadConnectAd();
                            startConnectionFlow(connectionId);
                        }
                    } else {
                        loadConnectAd();
                        startConnectionFlow(connectionId);
                    }
                } else if (AppState.vpnConnected) {
                    loadDisconnectAd();
                    DisconnectAdDialog.newInstance(nativeAd, null).show(getSupportFragmentManager(),
                            DisconnectAdDialog.TAG);
                } else {
                    loadConnectAd();
                    startConnectionFlow(connectionId);
                }
            }
        } else {
            // After the token check this branch makes the same decision as the premium branch
            // above.
            boolean iranSim = UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir");
            boolean filock = UserPrefs.isFilock(getApplicationContext());
            if (iranSim && filock && !AppUtils.isWithinTrialPeriod(getApplicationContext())) {
                showTokenDialog(this, getSupportFragmentManager());
            } else {
                Intent prepare = VpnService.prepare(this);
                if (prepare != null) {
                    startActivityForResult(prepare, 23491);
                } else if (AppState.connecting) {
                    resetConnectionState();
                } else {
                    String connectionId = AppState.connectionId;
                    if (AppUtils.isWireguardSelected(getApplicationContext())) {
                        TunnelItemModel tunnel = greennetTunnel;
                        if (tunnel != null) {
                            if (tunnel.getState() == TunnelItemModel.TunnelState.UP) {
                                loadDisconnectAd();
                                DisconnectAdDialog.newInstance(nativeAd, null).show(getSupportFragmentManager(),
                                        DisconnectAdDialog.TAG);
                            } else {
                                loadConnectAd();
                                startConnectionFlow(connectionId);
                            }
                        } else {
                            loadConnectAd();
                            startConnectionFlow(connectionId);
                        }
                    } else if (AppState.vpnConnected) {
                        loadDisconnectAd();
                        DisconnectAdDialog.newInstance(nativeAd, null).show(getSupportFragmentManager(),
                                DisconnectAdDialog.TAG);
                    } else {
                        loadConnectAd();
                        startConnectionFlow(connectionId);
                    }
                }
            }
        }
    }

    /**
     * Clears the field as well as cancelling, so checks such as reconnectTimer != null in
     * updateState see no armed timer afterwards.
     */
    private void cancelReconnectTimer() {
        CountDownTimer timer = reconnectTimer;
        if (timer != null) {
            timer.cancel();
            reconnectTimer = null;
        }
    }

    private void refreshCurrentConnection() {
        refreshConnectionState(AppState.connectionId);
    }

    /**
     * Keeps the one-second polling of checkTask going only while the isAdAvailable check returns
     * true; once it returns false nothing is reposted.
     */
    private void schedulePremiumCheck() {
        if (((Application) getApplication()).C.isAdAvailable()) {
            mainHandler.postDelayed(checkTask, 1000L);
        }
    }

    /**
     * Ends a connection after the disconnect ad closes, fails or is skipped: clears statsSent so
     * the next connect is logged again, logs the disconnect, clears the connection flags and
     * counters, stops the OpenVPN service for ghost_oudp and ghost_otcp and the Xray service for
     * any other port, and re-renders the screen.
     */
    private void onDisconnectComplete() {
        AppState.statsSent = false;
        EventLogger.logClientDisconnected(getApplicationContext(), AppState.currentServer,
                AppUtils.getProtocolLabel(getApplicationContext()),
                AppUtils.getCurrentGroup(getApplicationContext()).getId());
        adShown = false;
        AppState.vpnConnected = false;
        CountDownTimer timer = connectTimer;
        if (timer != null) {
            timer.cancel();
        }
        AppState.stopRequested = false;
        Set confirmedPings = AppState.confirmedPings;
        if (confirmedPings != null) {
            confirmedPings.clear();
        }
        AppState.connecting = false;
        AppState.attemptNumber = 0;
        if (!UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_oudp")
                && !UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_otcp")) {
            stopConnection();
        } else {
            stopVpnService();
        }
        connectButton.setEnabled(true);
        connectLayout.setEnabled(true);
        connectButton.setText("CONNECT");
        runOnUiThread(() -> refreshAfterDisconnect());
    }

    private void notifyConnectSuccess() {
        onConnectSuccess(AppState.connectionId);
    }

    /**
     * The single place that picks the dashboard look. For the current id the order matters: a stop
     * request wins with resetToRetry, then an attempt in progress, then a live VPN, where
     * showFailedState gives the Disconnect label and pulse, then idle.
     */
    private void refreshConnectionState(String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            if (AppState.stopRequested) {
                resetToRetry();
            } else if (AppState.connecting) {
                runOnUiThread(() -> showConnectingState());
            } else if (AppState.vpnConnected) {
                runOnUiThread(() -> showFailedState());
            } else {
                runOnUiThread(() -> showIdleState());
            }
        } else {
            // Requests from an older connection attempt fall back to the idle state.
            showConnectState();
        }
    }

    /**
     * Handles a getconnectionprofile reply. It resets the failure counters, checks the status
     * field, decrypts d.encryptedData with AppUtils.getHelperValue and d.iv, and, if the id still
     * matches, counts the server and starts the tunnel. Any exception is logged by kind (codes 1
     * and 2 under their own events, JSON errors as code 5, anything else as code 6), counted with
     * the same proxy rule as recordAttempt, and turned into onProfileFailed so the next server is
     * tried.
     */
    private void handleResponse(String response, String body, String requestId) {
        AppUtils.logDebug("DEBUG_CONNECTION_RESPONSE", " " + response, 7, false);
        try {
            JSONObject object = new JSONObject(response);
            if (response != null && !response.equals("")) {
                serverFailures = 0;
                parseFailures = 0;
                fallbackCount = 0;
                dataFailures = 0;
                AppUtils.logDebug("DEBUG_OVPN_CONF", "Called", 7, false);
                // The "m" field is compared case-insensitively, so "OK" and "ok" are both
                // accepted. Anything else becomes CodedException code 2, which is logged as event
                // 7004 below.
                if (!object.getString("m").toLowerCase().equals("ok")) {
                    throw new CodedException("Fetching GetConnectionProfile: API response was not okay", 2);
                }
                JSONObject data = object.getJSONObject("d");
                String iv = data.getString("iv");
                String decrypted = AppUtils.decryptAes(data.getString("encryptedData"), AppUtils.getHelperValue(), iv);
                if (AppState.connectionId.equals(requestId)) {
                    // The regex \\\\n matches a backslash followed by n, so escaped line breaks in
                    // the decrypted text become real ones; a text holding a, backslash, n, b
                    // becomes the two lines a and b.
                    String config = decrypted.replaceAll("\\\\n", "\n");
                    if (UserPrefs.isProxyForVpn(getApplicationContext())) {
                        if (AppState.fallbackActive) {
                            // In proxy mode only the fallback try adds to failCount, matching
                            // recordAttempt, and only then are the proxy directives appended to
                            // the OpenVPN text.
                            AppState.failCount++;
                            // In fallback mode the tunnel is routed through an HTTP proxy.
                            config = config + "http-proxy 203.0.113.10 45785\n<http-proxy-user-pass>\nPROXY_USERNAME\nPROXY_PASSWORD\n</http-proxy-user-pass>";
                        }
                    } else {
                        AppState.failCount++;
                    }
                    // An Xray profile is read by line: the second space-separated word of the
                    // third line is the port and the fourth line is the Xray config, so a third
                    // line "port 1080" gives port "1080". Fewer lines or words throw, and the
                    // catch below turns that into a failed profile.
                    if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")) {
                        String[] lines = config.split("\n");
                        String port = lines[2].trim().split(" ")[1];
                        String v2rayConfig = lines[3].trim();
                        // The running Xray instance is stopped before the new config is imported
                        // and started.
                        stopConnection();
                        importV2rayConfig(v2rayConfig);
                        startV2ray(requestId, port);
                    } else {
                        startOpenVpn(config, requestId);
                    }
                }
            } else if (AppState.connectionId.equals(requestId)) {
                throw new CodedException("Fetching GetConnectionProfile: API response was empty", 1);
            }
        } catch (Exception e) {
            if (e instanceof CodedException) {
                CodedException apiError = (CodedException) e;
                if (apiError.getErrorCode() == 2) {
                    EventLogger.logEndpointError(getApplicationContext(), 7004, apiError, "getconnectionprofile");
                }
                if (apiError.getErrorCode() == 1) {
                    EventLogger.logEndpointError(getApplicationContext(), 7005, apiError, "getconnectionprofile");
                }
            } else if (e instanceof JSONException) {
                CodedException apiError = new CodedException("Fetching GetConnectionProfile: JSON Parse Error: " + e.toString(), 5);
                EventLogger.logError(getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), apiError);
            } else {
                CodedException apiError = new CodedException("Fetching GetConnectionProfile: Unknown error " + e.toString(), 6);
                EventLogger.logThrowable(getApplicationContext(), 7999, apiError);
            }
            if (UserPrefs.isProxyForVpn(getApplicationContext())) {
                if (AppState.fallbackActive) {
                    AppState.failCount++;
                }
            } else {
                AppState.failCount++;
            }
            runOnUiThread(() -> onProfileFailed(requestId));
        }
    }

    private void showConnectingState() {
        showConnectingAnimation();
    }

    /**
     * Shows the banner container (0 is View.VISIBLE) for ad-supported users who have not hidden
     * the banner and arms the one-time banner load; ad-free or inactive users get it hidden (8 is
     * View.GONE). With the banner hidden by setting, visibility is left unchanged.
     */
    private void updateAdContainer() {
        if (!UserPrefs.isNadsPlan(getApplicationContext())
                && UserPrefs.isAdsActive(getApplicationContext())) {
            if (!UserPrefs.isBannerHidden(getApplicationContext())) {
                adContainer.setVisibility(0);
                registerLayoutListener();
            }
        } else {
            adContainer.setVisibility(8);
        }
    }

    /**
     * POSTs the group id, a protocol and any excluded servers to getserversingroup. The port
     * setting maps to the protocol: empty, null or ghost_oudp gives "UDP", ghost_otcp gives "TCP",
     * anything else such as ghost_v2ray gives "V2R". On success the returned names replace
     * AppState.serverList, proxy fallback is cleared, serverCount becomes the number of names and
     * callback.onSuccess(null) runs.
     */
    private void fetchServersInGroup(int groupId, ResultCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("groupId", groupId);
            String ghostPort = UserPrefs.getGhostPort(getApplicationContext());
            object.put("serverProtocol",
                    ghostPort != null && !ghostPort.equals("") && !ghostPort.equals("ghost_oudp")
                    ? ghostPort.equals("ghost_otcp") ? "TCP" : "V2R"
                    : "UDP");
            ArrayList excludedServers = AppState.excludedServers;
            if (excludedServers != null && !excludedServers.isEmpty()) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < AppState.excludedServers.size(); i++) {
                    array.put(AppState.excludedServers.get(i));
                }
                object.put("excludedServers", array);
            }
        } catch (JSONException e) {
            callback.onError(e);
        }
        String body = object.toString();
        RequestQueue queue = getRequestQueue();
        String url = AppUtils.getDeviceId(getApplicationContext()) + "/servers/getserversingroup";
        AppUtils.getCurrentGroup(getApplicationContext());
        UserPrefs.isEnti(getApplicationContext());
        queue.add(new StringRequest(com.android.volley.Request.Method.POST, url, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                onServersResponse((String) response);
            }

            public void onServersResponse(String response) {
                AppUtils.logDebug("DEBUG_RESP_SERVERS_NAMES", body + " " + response, 7, false);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    if (response != null && !response.equals("")) {
                        if (responseObject.getString("m").toLowerCase().equals("ok")) {
                            JSONArray jsonArray = responseObject.getJSONArray("d");
                            // Error codes reported here: 1 empty reply, 2 status not "ok", 3 empty
                            // server list, 5 JSON parse error, and 4 for a network error, with the
                            // HTTP status as sub code when a response exists.
                            if (jsonArray.length() != 0) {
                                AppState.serverList.clear();
                                if (UserPrefs.isProxyForVpn(GhostMain.this.getApplicationContext())) {
                                    AppState.fallbackActive = false;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String serverName = jsonArray.getString(i);
                                    AppUtils.logDebug("DEBUG_RESERVE_SERVER", "" + serverName, 7, false);
                                    AppState.serverList.add(serverName);
                                }
                                // serverCount is the limit onConnectFinished compares failCount
                                // against; three names allow three failed servers before the group
                                // counts as used up.
                                AppState.serverCount = jsonArray.length();
                                callback.onSuccess(null);
                            } else {
                                callback.onError(new CodedException("Fetching GetServersInGroup: Main Content was empty: "
                                        + responseObject.getString("m"), 3));
                            }
                        } else {
                            callback.onError(new CodedException("Fetching GetServersInGroup: Response was not okay: "
                                    + responseObject.getString("m"), 2));
                        }
                    } else {
                        callback.onError(new CodedException("Fetching GetServersInGroup: Response was empty ", 1));
                    }
                } catch (JSONException e) {
                    callback.onError(new CodedException("Fetching GetServersInGroup: JSON_PARSE_ERR: " + e.toString(), 5));
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CodedException apiError = new CodedException("Fetching GetServersInGroup: Socket Error: " + error.toString(), 4);
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    apiError.setSubCode(networkResponse.statusCode);
                }
                callback.onError(apiError);
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return body != null ? body.getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException e) {
                    EventLogger.logExceptionWithStack(GhostMain.this, e);
                    return null;
                }
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                String accessToken = UserPrefs.getAccessToken(GhostMain.this.getApplicationContext());
                if (!accessToken.equals("")) {
                    headers.put("Authorization", "Bearer " + accessToken);
                }
                return headers;
            }
        }.setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    private void showFailedState() {
        showConnectFailure(false);
    }

    /**
     * For premium users shows the subscription banner. A tokenized user sees the remaining time
     * from TokenManager, coloured red when near expiry: fewer than 3 days, any "hour(s)" value, or
     * "Meanwhile.". A null remaining time shows "expired." in red. Non-premium users get the
     * banner hidden (8 is View.GONE).
     */
    private void updatePremiumBanner() {
        if (UserPrefs.isEnti(getApplicationContext())) {
            boolean gtokenized = UserPrefs.isGtokenized(getApplicationContext());
            boolean nearExpiry = false;
            if (gtokenized) {
                remainingText.setVisibility(8);
                premiumBanner.setVisibility(0);
                subscriptionText.setText("You are subscribed to ExampleApp Premium");
            }
            if (UserPrefs.isTokenized(getApplicationContext())) {
                premiumBanner.setVisibility(0);
                String tokenRemainingTime = TokenManager.getTokenRemainingTime(getApplicationContext());
                if (tokenRemainingTime != null) {
                    if (!tokenRemainingTime.equals("Meanwhile.")) {
                        if (tokenRemainingTime.split(" ").length == 2) {
                            String[] split = tokenRemainingTime.split(" ");
                            String amount = split[0];
                            String unit = split[1];
                            // Only two-word values are parsed and the amount must be an integer:
                            // "2 day(s)" gives 2 < 3 and red text, while "5 day(s)" keeps the
                            // current colour.
                            if (unit.equals("day(s)") && Integer.parseInt(amount) < 3) {
                                nearExpiry = true;
                            }
                            if (unit.equals("hour(s)")) {
                                nearExpiry = true;
                            }
                        }
                    } else {
                        nearExpiry = true;
                    }
                    if (nearExpiry) {
                        remainingText.setTextColor(Color.parseColor("#FF0000"));
                    }
                    remainingText.setText(tokenRemainingTime);
                } else {
                    remainingText.setTextColor(Color.parseColor("#FF0000"));
                    remainingText.setText("expired.");
                }
            }
        } else {
            premiumBanner.setVisibility(8);
        }
    }

    /**
     * Anchored adaptive banners take a width in dp. The container width in pixels is divided by
     * the screen density, falling back to the full screen width while the container is unmeasured;
     * 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize computeAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = adContainer.getWidth();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) ((width == 0.0F ? displayMetrics.widthPixels : width) / density));
    }

    private void showIdleState() {
        showConnectState();
    }

    /**
     * Creates the AdView in code and adds it to the container; its unit id and size are set later
     * in loadBannerAd, before the first load.
     */
    private void initBannerAd() {
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        bannerAdView = new AdView(this);
        adContainer.addView(bannerAdView);
    }

    /**
     * Whether the connect interstitial is dismissed or fails to show, the stats screen opens and
     * the ad is cleared with auto-loading turned back on, which loadConnectAd switched off.
     */
    private FullScreenContentCallback createConnectCallback() {
        return new FullScreenContentCallback() {
            private void openStatsAfterDismiss() {
                GhostMain.this.openStatsActivity();
            }

            private void openStatsAfterFailure() {
                GhostMain.this.openStatsActivity();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                GhostMain.this.runOnUiThread(() -> openStatsAfterDismiss());
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getConnectAd().clearAd();
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getConnectAd().setAutoLoad(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                GhostMain.this.runOnUiThread(() -> openStatsAfterFailure());
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getConnectAd().clearAd();
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getConnectAd().setAutoLoad(true);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        };
    }

    /**
     * The offer flag is sent when the caller asks for it or when the always-offer setting is on.
     */
    private void openPremiumActivity(boolean isOffer) {
        Intent intent = new Intent(this, PremiumActivity.class);
        if (isOffer || UserPrefs.isAlwaysOfferPlans(getApplicationContext())) {
            intent.putExtra("isOfferIntent", true);
        }
        startActivity(intent);
    }

    /**
     * Either outcome of the disconnect interstitial finishes through onDisconnectComplete, so the
     * VPN is stopped even when the ad cannot show; the ad is then cleared and auto-loading
     * restored.
     */
    private FullScreenContentCallback createDisconnectCallback() {
        return new FullScreenContentCallback() {
            private void completeDisconnectAfterDismiss() {
                GhostMain.this.onDisconnectComplete();
            }

            private void completeDisconnectAfterFailure() {
                GhostMain.this.onDisconnectComplete();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                GhostMain.this.runOnUiThread(() -> completeDisconnectAfterDismiss());
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getDisconnectAd().clearAd();
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getDisconnectAd().setAutoLoad(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                GhostMain.this.runOnUiThread(() -> completeDisconnectAfterFailure());
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getDisconnectAd().clearAd();
                AdManager.getInstance(GhostMain.this.getApplicationContext()).getDisconnectAd().setAutoLoad(true);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        };
    }

    /**
     * Opens the stats screen with request code 10; its result can set fromStats in
     * onActivityResult.
     */
    private void openStatsActivity() {
        Intent intent = new Intent(this, StatsActivity.class);
        if (showAppOpenAd) {
            showAppOpenAd = false;
            intent.putExtra("com.zalmedor.greennet.stats_activity_show_app_open_ad_extra", true);
        }
        startActivityForResult(intent, 10);
        overridePendingTransition(R.anim.stats_open_in, R.anim.stats_open_out);
    }

    /**
     * Confirms a WireGuard connection by probing through the tunnel. attemptId captures the
     * current attempt number, and a probe answer adds it to confirmedPings while still connecting.
     * A timer then checks every 100 ms whether the current attempt is confirmed and succeeds at
     * once; at timeout it succeeds if confirmed and otherwise fails the attempt. The timeout
     * setting is in seconds, so 8 gives 8000 ms and about 80 checks.
     */
    public void startConnectTimer(String requestId) {
        if (AppState.connectionId.equals(requestId)) {
            String attemptId = String.valueOf(AppState.attemptNumber);
            int afterCheckTimeout = UserPrefs.getAfterCheckTimeout(getApplicationContext());
            int timerDuration = UserPrefs.getAfterCheckTimerTimeout(getApplicationContext()) * 1000;
            // The client is built for this id with the after-check timeout setting; cancelAll
            // drops any call still queued on its dispatcher before the new probe is sent.
            OkHttpClient client = AppUtils.createHttpClient(requestId, afterCheckTimeout, getApplicationContext());
            client.dispatcher().cancelAll();
            // Probes a public endpoint through the tunnel to confirm traffic flows.
            client.newCall(new Request.Builder().url("http://checkip.amazonaws.com/").build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Reading the body completes the response; only its arrival matters, not its
                    // content, and a failed probe simply leaves the attempt unconfirmed.
                    response.body().string();
                    if (AppState.connecting) {
                        AppState.confirmedPings.add(attemptId);
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                }
            });
            connectTimer = new CountDownTimer(timerDuration, 100L) {
                @Override
                public void onFinish() {
                    if (AppState.connectionId.equals(requestId)) {
                        String currentAttempt = String.valueOf(AppState.attemptNumber);
                        if (AppState.confirmedPings.contains(currentAttempt)) {
                            GhostMain.this.onConnectSuccess(requestId);
                        } else {
                            GhostMain.this.onConnectFinished(requestId);
                        }
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (AppState.connectionId.equals(requestId)) {
                        String currentAttempt = String.valueOf(AppState.attemptNumber);
                        if (AppState.confirmedPings.contains(currentAttempt)) {
                            GhostMain.this.onConnectSuccess(requestId);
                        }
                    } else {
                        // A tick for a replaced id stops this timer so it never reports.
                        GhostMain.this.connectTimer.cancel();
                    }
                }
            };
            // Checked again in case the id changed while the probe was being set up.
            if (AppState.connectionId.equals(requestId)) {
                connectTimer.start();
            }
        }
    }

    /**
     * The primary button of any ActionDialog lands in onChanged with that dialog's clue.
     */
    @Override
    public void onPrimaryAction(String clue) {
        onChanged(clue);
    }

    /**
     * The look refreshConnectionState uses while the VPN is up: the disconnect label, the pulse
     * grown in with the normal background, the connected icon and pulse state 1.
     */
    public void showConnectFailure(boolean b) {
        setStatusText(R.string.ghost_status_disconnect, false);
        showAnimated(false);
        setConnectIcon(R.drawable.ghost_state_connected);
        PulseAnimator animator = primaryAnimator;
        if (animator != null && secondaryAnimator != null) {
            animator.setState(1);
            secondaryAnimator.setState(1);
            primaryAnimator.start();
            secondaryAnimator.startWithOffset(200L);
        }
    }

    public void showConnectingAnimation() {
        showRetrying(false);
    }

    /**
     * The look while an attempt runs: the cancel label, the pulse shrunk away, the connecting icon
     * and pulse state 2.
     */
    public void showRetrying(boolean b) {
        setStatusText(R.string.ghost_status_cancel, false);
        hideAnimated();
        setConnectIcon(R.drawable.ghost_state_connecting);
        PulseAnimator animator = primaryAnimator;
        if (animator != null && secondaryAnimator != null) {
            animator.setState(2);
            secondaryAnimator.setState(2);
            primaryAnimator.start();
            secondaryAnimator.startWithOffset(200L);
        }
    }

    /**
     * primary selects the highlighted background and text colour, which only showConnected uses.
     */
    public void setStatusText(int textResId, boolean primary) {
        Drawable drawable;
        int color;
        if (primary) {
            drawable = ContextCompat.getDrawable(this, R.drawable.ghost_button_bg_primary);
            color = ContextCompat.getColor(this, R.color.ghost_button_text_primary);
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.ghost_button_bg);
            color = ContextCompat.getColor(this, R.color.ghost_button_text);
        }
        connectButton.setBackground(drawable);
        connectButton.setTextColor(color);
        connectButton.setText(textResId);
    }

    /**
     * Shows a status text for 2.5 s. Removing the pending hide first makes each new message
     * restart the delay, so two messages 1 s apart stay visible until 2.5 s after the second. The
     * fade runs only when the line was hidden.
     */
    public void showMessage(int textResId) {
        messageHandler.removeCallbacks(hideMessageTask);
        messageText.setText(textResId);
        if (messageText.getVisibility() == View.GONE) {
            TransitionManager.beginDelayedTransition(messageContainer, sceneTransition);
            messageText.setVisibility(View.VISIBLE);
        }
        messageHandler.postDelayed(hideMessageTask, 2500L);
    }

    /**
     * Retry look with the reconnect pulse background and pulse state 3; attempt values above 1
     * switch to the second retry icon, so the 0 from resetToRetry shows the first.
     */
    public void showReconnecting(int attempt, boolean b) {
        setStatusText(R.string.ghost_status_retry, false);
        showAnimated(true);
        setConnectIcon(attempt > 1 ? R.drawable.ghost_state_retry_again : R.drawable.ghost_state_retry);
        PulseAnimator animator = primaryAnimator;
        if (animator != null && secondaryAnimator != null) {
            animator.setState(3);
            secondaryAnimator.setState(3);
            primaryAnimator.start();
            secondaryAnimator.startWithOffset(200L);
        }
    }

    /**
     * Idle look: highlighted Connect label, pulse hidden, idle icon and pulse state 0. Each of
     * these looks starts the second animator 200 ms after the first.
     */
    public void showConnected(boolean b, boolean b2) {
        setStatusText(R.string.ghost_status_connect, true);
        hideAnimated();
        setConnectIcon(R.drawable.ghost_state_idle);
        PulseAnimator animator = primaryAnimator;
        if (animator != null && secondaryAnimator != null) {
            animator.setState(0);
            secondaryAnimator.setState(0);
            primaryAnimator.start();
            secondaryAnimator.startWithOffset(200L);
        }
    }

    public void markAppOpenAd() {
        showAppOpenAd = true;
    }

    /**
     * Handles the primary button by clue. For "token", a user with a code goes to PremiumActivity
     * to restore it; a user who is not a free user only gets a toast; a free user sees a progress
     * dialog while BackendApi.checkBackendTest runs, and a true result calls
     * AppUtils.markRunStarted. Any other clue stores the current time, formatted yyyy-MM-dd
     * HH:mm:ss, as the not-interested date and closes the rate dialog.
     */
    public void onChanged(String clue) {
        if (clue != null && clue.equals("token")) {
            if (AppUtils.hasUserCode(getApplicationContext())) {
                if (tokenDialog != null) {
                    tokenDialog.dismiss();
                }
                Intent intent = new Intent(this, PremiumActivity.class);
                intent.putExtra("restore_token", true);
                startActivity(intent);
            } else {
                if (tokenDialog != null) {
                    tokenDialog.dismiss();
                }
                if (!AppUtils.isFreeUser(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(),
                            "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627 \u06cc\u06a9 \u0628\u0627\u0631 \u0627\u0632 \u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.",
                            1).show();
                } else {
                    premiumDialog = ProgressDialog2.newInstance();
                    premiumDialog.show(getSupportFragmentManager(), ProgressDialog2.TAG);
                    BackendApi.checkBackendTest(getBaseContext(), new ResultCallback() {
                        @Override
                        public void onError(Exception e) {
                            GhostMain.this.premiumDialog.dismiss();
                            Toast.makeText(GhostMain.this.getApplicationContext(),
                                    "Something went wrong. please try again later...", 0).show();
                        }

                        @Override
                        public void onSuccess(Object result) {
                            if ((Boolean) result) {
                                GhostMain.this.premiumDialog.dismiss();
                                AppUtils.markRunStarted(GhostMain.this.getApplicationContext());
                                Toast.makeText(GhostMain.this.getApplicationContext(),
                                        "\u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0641\u0639\u0627\u0644 \u0634\u062f.",
                                        1).show();
                            } else {
                                Toast.makeText(GhostMain.this.getApplicationContext(),
                                        "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627 \u06cc\u06a9 \u0628\u0627\u0631 \u0627\u0632 \u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.",
                                        1).show();
                                GhostMain.this.premiumDialog.dismiss();
                            }
                        }
                    });
                }
            }
        } else {
            Date time = Calendar.getInstance().getTime();
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
            UserPrefs.setNotInterestedDate(getApplicationContext(), date);
            if (rateDialog != null) {
                rateDialog.dismiss();
            }
        }
    }

    /**
     * Secondary button by clue: for "token" it opens the panel intent from AppUtils and closes the
     * token dialog; for any other clue it marks the user as voted, clears rateShown and opens the
     * store rating flow through RatingToast.
     */
    @Override
    public void onSecondaryAction(String clue) {
        if (clue != null && clue.equals("token")) {
            openLaunchIntent();
            if (tokenDialog != null) {
                tokenDialog.dismiss();
            }
        } else {
            AppState.rateShown = false;
            UserPrefs.setVoted(getApplicationContext(), true);
            new Intent("android.intent.action.VIEW")
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id="
                    + getApplicationContext().getPackageName()));
            RatingToast.rateOnPlayStore(this, "");
            if (rateDialog != null) {
                rateDialog.dismiss();
            }
        }
    }

    /**
     * Button titles depend on whether the user already has a code. The primary button is disabled
     * for a user with no code who is also not a free user. The clue "token" routes both buttons
     * back to onChanged and onSecondaryAction.
     */
    public void showTokenDialog(Context context, FragmentManager fragmentManager) {
        String primaryTitle = AppUtils.hasUserCode(getApplicationContext()) ? "\u062a\u0645\u062f\u06cc\u062f"
                : "\u062a\u0647\u06cc\u0647";
        String secondaryTitle = AppUtils.hasUserCode(getApplicationContext())
                ? "\u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc"
                : "\u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc";
        boolean primaryDisabled = !AppUtils.hasUserCode(getApplicationContext())
                && !AppUtils.isFreeUser(getApplicationContext());
        tokenDialog = new ActionDialog.Builder().setCancelable(true).setClue("token")
                .setTitle("\u0627\u0631\u062a\u0642\u0627\u0621").setDescriptionResId(2131820788).setAlignDescCenter()
                .setAnimation(2131755008).setType(2).setSecondaryTitle(secondaryTitle).setPrimaryDisabled(primaryDisabled)
                .setPrimaryTitle(primaryTitle).setCancelable(true).build();
        tokenDialog.show(fragmentManager, null);
    }

    /**
     * Posted 300 ms later on dialogHandler; onClueClicked handles its clue "offer" by closing it
     * and opening the premium offer.
     */
    public void showOfferDialog(Context context, FragmentManager fragmentManager) {
        dialogHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GhostMain.this.offerDialog = new ActionDialog.Builder().setCancelable(true).setClue("offer")
                        .setTitle("Discount Offer")
                        .setDescription("Hurry up! We have the most amazing offers on the planet right now!!! Don\u2019t miss out!")
                        .setAnimation(R.raw.ghost_offer_animation).setType(0).setSingleTitle("Lets Go").setCancelable(true).build();
                GhostMain.this.offerDialog.show(fragmentManager, null);
            }
        }, 300L);
    }

    /**
     * Logs the group change, refreshes the flag and label, then acts as a connect press; the
     * picker only opens while the VPN is down, so the press normally starts an attempt with the
     * new group.
     */
    @Override
    public void onGroupSelected(GroupItem group) {
        EventLogger.logGroupChanged(getApplicationContext(), AppUtils.getCurrentGroup(getApplicationContext()).getId());
        updateFlagAndLabel();
        onConnectButtonPressed();
    }

    /**
     * Three-button rate dialog, posted 300 ms later: the primary button reaches onChanged, the
     * secondary onSecondaryAction and the neutral onNeutralAction, all with clue "Rate".
     */
    public void showRateDialog(Context context, FragmentManager fragmentManager) {
        dialogHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GhostMain.this.rateDialog = new ActionDialog.Builder().setCancelable(true).setClue("Rate")
                        .setTitle("Rate Us").setDescription("Please support us by a 5 star").setDrawable(R.drawable.ic_dialog_rate)
                        .setType(3).setSecondaryTitle("No").setPrimaryTitle("Ok").setNeutralTitle("Remind me later")
                        .build();
                GhostMain.this.rateDialog.show(fragmentManager, null);
            }
        }, 300L);
    }

    /**
     * Remind-later choice: clears rateShown and closes the dialog without recording a vote or a
     * not-interested date.
     */
    @Override
    public void onNeutralAction(String clue) {
        AppState.rateShown = false;
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
    }

    /**
     * Dialog clue taps: "Network" dismisses the network dialog and presses connect again, "Perm"
     * dismisses the permission dialog, and "offer" dismisses the offer dialog and opens the
     * premium offer on the UI thread.
     */
    @Override
    public void onClueClicked(String clue) {
        if (clue.equals("Error")) {
        }
        if (clue.equals("Network")) {
            if (networkErrorDialog != null) {
                networkErrorDialog.dismiss();
            }
            onConnectButtonPressed();
        }
        if (clue.equals("Perm")) {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
        }
        if (clue.equals("offer")) {
            if (offerDialog != null) {
                offerDialog.dismiss();
            }
            runOnUiThread(() -> openPremium());
        }
    }

    /**
     * 23491 is the VPN consent request. RESULT_OK retries the button press. Denial
     * shows the permission dialog and cancels. 10 is the stats screen, which can report that the
     * user came back from it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23491) {
            if (resultCode == RESULT_OK) {
                // A tunnel change parked before consent is applied with AppState.pendingRequestId
                // and then cleared so it runs once; the button press is then repeated, now with
                // consent granted.
                TunnelItemModel tunnel = pendingTunnel;
                if (tunnel != null) {
                    Boolean connectAllowed = pendingConnectAllowed;
                    if (connectAllowed != null) {
                        applyTunnelState(tunnel, connectAllowed, AppState.pendingRequestId);
                        pendingTunnel = null;
                        pendingConnectAllowed = null;
                    }
                }
                onConnectButtonPressed();
            } else {
                // After showing the dialog, denial cancels the attempt through
                // resetConnectionState, which also replaces the connection id.
                permissionDialog = new ActionDialog.Builder().setCancelable(false).setTitle("Unable To Connect")
                        .setDescription("You haven't granted VPN permission, please allow ExampleApp to connect VPN")
                        .setClue("Perm").setDrawable(R.drawable.ic_dialog_error).setType(0).setSingleTitle("Ok").build();
                permissionDialog.show(getSupportFragmentManager(), null);
                resetConnectionState();
            }
        }
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            fromStats = data.getBooleanExtra("com.zalmedor.greennet.stats_activity_extra", false);
            AppUtils.logDebug("DEBUG_STATS_ON_RESULT", "isFromStats: " + fromStats, 7, false);
            // fromStats lasts only 1000 ms, enough to keep onConnectSuccess from reopening the
            // stats screen right after the return.
            mainHandler.postDelayed(() -> clearFromStats(), 1000L);
        }
    }

    /**
     * Sets up the dashboard. Order matters: views are bound before listeners and animators use
     * them, ads and consent start early, and a fresh connection id exists before any flow can
     * start. An offer intent opens the premium offer, or for a user already premium shows a toast
     * and the normal startup dialogs.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ghost_main);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.main_content), getWindow());
        bindAllViews();
        menuButton.setOnClickListener(view -> toggleDrawer(view));
        AppState.firstLaunch = false;
        initConsent();
        primaryAnimator = new PulseAnimator(animatedViewOne);
        secondaryAnimator = new PulseAnimator(animatedViewTwo);
        // Loads the ads and attaches the connect callback, so a connect interstitial shown later
        // opens the stats screen when it closes.
        AdManager.getInstance(getApplicationContext()).loadAds();
        AdManager.getInstance(getApplicationContext()).showConnectAd(createConnectCallback());
        premiumCard.setOnClickListener(view -> openPremiumScreen(view));
        drawerLayout = (DrawerLayout) findViewById(R.id.dashboard_drawer);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        bindViews();
        initBannerAd();
        premiumBanner = (LinearLayout) findViewById(R.id.remaining_layout);
        subscriptionText = (TextView) findViewById(R.id.remaining_subtitle);
        remainingText = (TextView) findViewById(R.id.remaining_text);
        bindListeners();
        connectIcon.setOnClickListener(view -> onStatusClicked(view));
        // A new UUID on each creation means callbacks from an earlier instance no longer match
        // AppState.connectionId.
        AppState.connectionId = UUID.randomUUID().toString();
        if (getIntent().getBooleanExtra("isOfferIntent", false)) {
            if (UserPrefs.isEnti(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), "You are a premium already.", 1).show();
                showStartupDialogs();
            } else {
                openPremiumActivity(true);
            }
        } else {
            showStartupDialogs();
        }
        updateAdContainer();
        // A zero count hides the badge; any other count is shown as its number.
        AppState.badgeLiveData.observe(this, new Observer() {
            public void updateBadge(Integer count) {
                if (count.intValue() == 0) {
                    GhostMain.this.badgeContainer.setVisibility(View.GONE);
                } else {
                    GhostMain.this.badgeContainer.setVisibility(View.VISIBLE);
                    GhostMain.this.badgeCount.setText(Integer.toString(count.intValue()));
                }
            }

            @Override
            public void onChanged(Object value) {
                updateBadge((Integer) value);
            }
        });
        observeAnnouncements();
        // On API 33 and later the notification permission is requested at most once, with request
        // code 2345; the preference is set first, so a refusal is not asked again.
        if (Build.VERSION.SDK_INT >= 33 && !UserPrefs.isPostNotificationFirstTime(getApplicationContext())) {
            UserPrefs.setPostNotificationFirstTime(getApplicationContext(), true);
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2345);
            }
        }
    }

    /**
     * Unbinds the OpenVPN service that onResume binds, keeping bind and unbind paired for each
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unbindService(vpnConnection);
    }

    /**
     * Refreshes what can change while away: the WireGuard tunnel reference, badges, announcement,
     * connection look, OpenVPN listeners and binding, ads, premium banner, menu and flag. For
     * WireGuard the state is rendered now and again 100 ms later, after the tunnel list may have
     * loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.logDebug("DEBUG_ON_RESUME", "Called " + isResumed, 7, false);
        registerConnectionListener();
        updatePremiumIcon();
        updateStatsButton();
        updateAdVisibility();
        if (AppUtils.isWireguardSelected(getApplicationContext()) && !AppState.suppressAutoConnect) {
            refreshConnectionState(AppState.connectionId);
            mainHandler.postDelayed(() -> refreshAfterResume(), 100L);
        }
        try {
            VpnStatus.addStateListener(this);
            VpnStatus.addByteCountListener(this);
            Intent intent = new Intent(this, OpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            // 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running; any
            // failure is ignored, and stopVpnService then finds no binder.
            bindService(intent, vpnConnection, 1);
        } catch (Exception e) {
        }
        if (!UserPrefs.isNadsPlan(getApplicationContext())
                && UserPrefs.isAdsActive(getApplicationContext())) {
            if (!UserPrefs.isDontFirstInt(getApplicationContext())) {
                loadConnectAd();
            }
            updatePremiumBanner();
        }
        if (UserPrefs.isEnti(getApplicationContext())) {
            premiumCard.setVisibility(View.GONE);
        }
        updateNavigationMenu();
        updateFlagAndLabel();
        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")) {
            checkV2RayRunning();
        }
        updateAdContainer();
        updatePremiumBanner();
    }

    /**
     * Stops OpenVPN status and byte count callbacks while the screen is not visible; onResume adds
     * them again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
    }

    /**
     * Stops the Volley queue and clears it so pending requests do not call back into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Acts only while the OpenVPN service is bound. It asks the service to stop, sets the
     * library's abort flag, marks the connected profile disconnected and removes the profile named
     * after Build.MODEL, the name startOpenVpn gave it. An error in stopping or in removal is
     * caught, and the remaining steps still run.
     */
    public void stopVpnService() {
        IOpenVPNServiceInternal service = vpnService;
        if (service != null) {
            try {
                service.stopVPN(false);
            } catch (RemoteException e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.device_id);
                bundle.putString("exception", "MA18" + e.toString());
            }
            OpenVPNService.abortConnectionVPN = true;
            ProfileManager.setConntectedVpnProfileDisconnected(this);
            try {
                ProfileManager profileManager = ProfileManager.getInstance(this);
                profileManager.removeProfile(this, profileManager.getProfileByName(Build.MODEL));
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.device_id);
                bundle.putString("exception", "MA17" + e.toString());
            }
        }
    }

    /**
     * Called by the disconnect dialog. An ad-supported user whose second interstitial is not
     * turned off first sees a loaded disconnect ad, whose callback finishes through
     * onDisconnectComplete; otherwise the disconnect completes at once.
     */
    @Override
    public void onDisconnected() {
        boolean nadsPlan = UserPrefs.isNadsPlan(getApplicationContext());
        boolean adsActive = UserPrefs.isAdsActive(getApplicationContext());
        boolean dontSecondInt = UserPrefs.isDontSecondInt(getApplicationContext());
        if (!nadsPlan && adsActive && !dontSecondInt
                && AdManager.getInstance(getApplicationContext()).getDisconnectAd() != null
                && AdManager.getInstance(getApplicationContext()).getDisconnectAd().isLoaded()) {
            AdManager.getInstance(getApplicationContext()).getDisconnectAd().show(this);
        } else {
            onDisconnectComplete();
        }
    }

    /**
     * OpenVPN status updates, acted on only when ghost_oudp or ghost_otcp is selected. LEVEL_START
     * arms the stuck timer when enabled. A CONNECTED report while WireGuard is selected is undone.
     * With OpenVPN selected, permission denial cancels the attempt with a dialog, CONNECTED
     * completes the connection, and NOTCONNECTED resets the screen unless an attempt or reconnect
     * is in progress.
     */
    @Override
    public void updateState(String state, String logMessage, int messageResId, VpnStatus.ConnectionStatus level, Intent intent) {
        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_oudp")
                || UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_otcp")) {
            if (UserPrefs.isStuckTimerEnabled(getApplicationContext()) && level == VpnStatus.ConnectionStatus.LEVEL_START) {
                // The setting is in seconds and the timer takes milliseconds, checking every 500
                // ms.
                startReconnectTimer(UserPrefs.getStuckTimerDuration(getApplicationContext()) * 1000, 500L);
            }
            VpnStatus.ConnectionStatus connected = VpnStatus.ConnectionStatus.LEVEL_CONNECTED;
            if (level == connected && AppUtils.isWireguardSelected(getApplicationContext())) {
                adShown = false;
                AppState.vpnConnected = false;
                CountDownTimer timer = connectTimer;
                if (timer != null) {
                    timer.cancel();
                }
                AppState.stopRequested = false;
                Set confirmedPings = AppState.confirmedPings;
                if (confirmedPings != null) {
                    confirmedPings.clear();
                }
                AppState.connecting = false;
                AppState.attemptNumber = 0;
                stopVpnService();
                connectButton.setEnabled(true);
                connectLayout.setEnabled(true);
                connectButton.setText("CONNECT");
                runOnUiThread(() -> refreshCurrentConnection());
            }
            if (!AppUtils.isWireguardSelected(getApplicationContext())) {
                if (level == VpnStatus.ConnectionStatus.LEVEL_PERM_DENIED) {
                    permissionDialog = new ActionDialog.Builder().setCancelable(false).setTitle("Unable To Connect")
                            .setDescription("You haven't granted VPN permission, please allow ExampleApp to connect VPN")
                            .setClue("Perm").setDrawable(R.drawable.ic_dialog_error).setType(0).setSingleTitle("Ok").build();
                    permissionDialog.show(getSupportFragmentManager(), null);
                    resetConnectionState();
                } else if (level == connected) {
                    // A successful connect disarms the stuck timer so it does not tear down a
                    // working link.
                    if (UserPrefs.isStuckTimerEnabled(getApplicationContext())
                            && (reconnecting || reconnectTimer != null)) {
                        reconnecting = false;
                        cancelReconnectTimer();
                    }
                    AppState.vpnConnected = true;
                    adShown = false;
                    runOnUiThread(() -> notifyConnectSuccess());
                } else if (level == VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED && !AppState.connecting && !reconnecting) {
                    if (UserPrefs.isStuckTimerEnabled(getApplicationContext())) {
                        if (!reconnecting) {
                            resetState();
                        }
                    } else {
                        resetState();
                    }
                }
            }
        }
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }

    /** AppOpenManager calls this instead of showing an app-open ad while ghost mode is on. */
    public void onGhostModeStart() {
    }
}

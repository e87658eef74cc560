/*
 * Runs the main dashboard of a VPN client. It starts and stops a VpnController and shows the
 * controller's state through the connect button, a character image, a status circle, two pulse
 * animations and a short message line, and it loads native and interstitial ads. A tap runs
 * onConnectBtnClick, which asks the VpnManager for a config and passes it to
 * vpnController.connect. The controller reports back through onStateChanged, which uses the flags
 * connectRequested, awaitingConnect and needsRetry, plus the static AppSettings.isConnected, to
 * pick the connecting, connected, error or idle view. The controller is built in onCreate and must
 * be bound in onStart and unbound in onStop. A side drawer menu and a rating prompt, controlled by
 * shared preferences, make up the rest of the screen.
 */
package com.zalmedor.greennet.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.ButterKnife;

import vpn.sdk.core.Callback;
import vpn.sdk.core.VpnController;
import vpn.sdk.core.VpnException;
import vpn.sdk.core.VpnManager;
import vpn.sdk.core.VpnProtocol;
import vpn.sdk.core.model.TrafficInfo;
import vpn.sdk.core.model.VpnConfig;
import vpn.sdk.core.model.VpnServer;
import vpn.sdk.core.exceptions.NotAuthorizedException;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalmedor.greennet.GreenApp;
import com.zalmedor.greennet.R;
import app.adapters.ServerAdapter;
import com.zalmedor.greennet.animation.SimpleAnimationListener;
import com.zalmedor.greennet.animation.PulseAnimator;
import com.zalmedor.greennet.core.MainHelper;
import com.zalmedor.greennet.dialogs.DisconnectDialog;
import com.zalmedor.greennet.dialogs.InfoDialog;
import com.zalmedor.greennet.dialogs.RegionChooserDialog;
import com.zalmedor.greennet.listener.ConnectionListener;
import com.zalmedor.greennet.model.Server;
import com.zalmedor.greennet.helpers.AppSettings;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.DeviceInfo;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.views.rating.RatingToast;
import com.zalmedor.greennet.views.rating.RatingListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the listener for the controller's state and permission callbacks, for the region
 * chooser, info, disconnect and rating dialogs, and for ConnectionListener, so every UI change
 * below runs through one of these callbacks or a click handler.
 */
public class MainActivity extends AppCompatActivity implements VpnController.StateListener, VpnController.PermissionListener,
        RegionChooserDialog.OnRegionSelectedListener, InfoDialog.Listener, InfoDialog.ActionListener,
        DisconnectDialog.DisconnectListener, ConnectionListener, RatingListener {

    /**
     * View references used by the state methods below. onCreate reads circleTop, circleMiddle and
     * helpBtn right after ButterKnife.bind, so these must be set by that point.
     */
    TextView connectButton;
    PulseAnimator topPulse;
    PulseAnimator middlePulse;
    FrameLayout adFrameLayout;
    AppCompatImageView characterImage;
    View circleStatus;
    /**
     * Holds the VPN permission error dialog so that onErrorDialogDismissed can close it.
     */
    InfoDialog errorDialog = null;
    TextView dialogText;
    /**
     * Stays null until startConnectTimer first runs, which is why cancelConnectTimer checks it for
     * null.
     */
    CountDownTimer connectTimer = null;
    AppCompatImageView badgeIv;
    ViewGroup container;
    View circleTop;
    View circleMiddle;
    AppCompatImageView locationIcon;
    TextView locationTitle;
    FrameLayout menuIv;
    LinearLayout locationsBtn;
    FrameLayout helpBtn;
    private VpnController vpnController;
    private InterstitialAd interstitialAd;
    private UnifiedNativeAd dashboardNativeAd;
    /**
     * Runs only clearDialogTextTask. Because the same Runnable is removed and posted again, at
     * most one pending hide exists at a time.
     */
    private Handler textHandler = new Handler();
    private Handler ratingHandler = new Handler();
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    public InfoDialog ratingDialog;
    private SharedPreferences prefs;
    /**
     * Posts statusRefreshTask on the main looper. onDestroy removes it so that no stats poll
     * outlives the activity.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * The three string ids that showRandomConnectingMessage chooses from at random.
     */
    private static int[] statusMessages;
    /**
     * A single Fade shared by every show and hide of dialogText, so the message line always fades
     * in and out the same way.
     */
    private static TransitionSet transitionSet;
    /**
     * Set by a tap on connect and cleared by updateConnectionState. While it is true, a CONNECTING
     * report does not show a second random message.
     */
    boolean connectRequested = false;
    /**
     * While true, a NOT_CONNECTED report counts as a failed attempt and not as a normal
     * disconnect. Every path that disconnects on purpose clears it first.
     */
    boolean awaitingConnect = false;
    /**
     * Set after a failed attempt. While it is true, updateConnectionState leaves the error view up
     * instead of replacing it with the disconnected view.
     */
    boolean needsRetry = false;
    /**
     * A native ad loaded in the background and handed to DisconnectDialog. It may still be null
     * when that dialog opens.
     */
    private UnifiedNativeAd pendingNativeAd;
    /**
     * Set when VPN permission is granted, so that the next onResume skips one
     * updateConnectionState call and does not reset the connecting view.
     */
    boolean skipNextResume = false;

    static {
        statusMessages = new int[]{
                R.string.sheldon_status_a, R.string.sheldon_status_b, R.string.sheldon_status_c
        };

        transitionSet = new TransitionSet();
        transitionSet.addTransition(new androidx.transition.Fade());
    }

    /**
     * Fades the message line out. The null check lets it run safely before views exist, and the
     * visibility check stops it from starting a transition when the text is already hidden.
     */
    private Runnable clearDialogTextTask = new Runnable() {
        @Override
        public void run() {
            if(MainActivity.this.dialogText == null)
                return;

            if(dialogText.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(container, transitionSet);
                dialogText.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Counts failed attempts over the life of the activity. It is only ever incremented, so from
     * the second failure on, showErrorState shows sh_error2.
     */
    private int failureCount = 0;

    /**
     * Used when VPN permission is denied. It clears AppSettings.skipNextConnect before asking the
     * controller to disconnect.
     */
    private void stopVpn() {
        AppSettings.skipNextConnect = false;
        vpnController.disconnect();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its custom fonts apply to every view
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shows the badge until the help section has been marked as checked. It is called from
     * onResume, so returning from HelpActivity refreshes it.
     */
    private void updateBadge() {
        if(UserPrefs.isCheckedHelpSection(getApplicationContext())) {
            badgeIv.setVisibility(View.GONE);
        } else {
            badgeIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After an ad has been shown, starts a fresh background native ad load so that the disconnect
     * dialog has an ad ready.
     */
    @Override
    public void onAdShown(){
        loadBackgroundNativeAd();
    }

    /**
     * A failed ad changes nothing on this screen.
     */
    @Override
    public void onAdFailed(int error) {
    }

    /**
     * Called when the user confirms a disconnect. The idle UI is shown and the flags are cleared
     * first, so the NOT_CONNECTED caused by disconnect() below is not counted as a failed connect.
     */
    @Override
    public void onDisconnect() {
        showDisconnectedState();
        awaitingConnect = false;
        connectRequested = false;
        AppSettings.skipNextConnect = false;
        if(needsRetry) {
            needsRetry = false;
        }
        vpnController.disconnect();
        updateConnectionState();
    }

    /**
     * Called on the first CONNECTED report while ads are active. The button is disabled and styled
     * gray with the connecting label, and the found message is shown for 3000 ms. The connected
     * view only appears once the timer ends or an ad shows. The timer ticks once a second for 5000
     * ms. For example, if the interstitial finishes loading at 2.3 s, the next tick shows it,
     * cancels the timer and updates the state, so onFinish never runs. If it never loads, onFinish
     * at 5 s updates the state without an ad.
     */
    private void startConnectTimer() {
        connectButton.setEnabled(false);
        showDialogTextFor(R.string.found_for_wait, 3000);
        setCharacterImage(R.drawable.sh_found);
        setConnectButton(R.string.connecting_button_label, false);

        // Waits up to five seconds for the interstitial before showing the connected state
        connectTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(interstitialAd != null && interstitialAd.isLoaded()) {
                    connectButton.setEnabled(true);
                    cancelConnectTimer();
                    updateConnectionState();
                    interstitialAd.show();
                    Answers.getInstance().logCustom(new CustomEvent("Int After Show"));

                }
            }

            @Override
            public void onFinish() {
                connectButton.setEnabled(true);
                if(interstitialAd != null && interstitialAd.isLoaded()) {
                    updateConnectionState();
                    interstitialAd.show();
                    Answers.getInstance().logCustom(new CustomEvent("Int After Show"));
                } else {
                    Answers.getInstance().logCustom(new CustomEvent("Int After Not Show"));
                    updateConnectionState();
                }
            }
        };

        connectTimer.start();

        // A new InterstitialAd is created for every connection and its load is requested here,
        // after the timer has started, so the ticks poll this new instance.
        interstitialAd = createInterstitialAd();
        requestInterstitial();
    }

    /**
     * Builds an interstitial whose ad unit id is stored Base64-encoded in UserPrefs and decoded
     * here. Its listener callbacks do nothing, because the connect timer polls isLoaded instead.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(new String(Base64.decode(UserPrefs.getFirstInt(getApplicationContext()), Base64.DEFAULT)));
        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        return interstitialAd;
    }

    /**
     * Loads the native ad shown by DisconnectDialog. Both the success and the failure path set
     * AppSettings.disconnectAdRequestDone, so anything waiting on it learns that the request has
     * finished either way. A new ad destroys the previous pendingNativeAd before taking its place.
     */
    private void loadBackgroundNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, new String(Base64.decode(UserPrefs.getSecondNat(getApplicationContext()), Base64.DEFAULT)));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                AppSettings.disconnectAdRequestDone = true;
                if(pendingNativeAd != null) {
                    pendingNativeAd.destroy();
                }
                pendingNativeAd = nativeAd;
            }

        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppSettings.disconnectAdRequestDone = true;
            }
        });

        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requires interstitialAd to be assigned first, which startConnectTimer does on the line
     * before calling this.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Loads the dashboard native ad into fl_adplaceholder. Any ad already held in dashboardNativeAd
     * is destroyed before it is replaced, so only the newest ad is kept, and onDestroy does the
     * same for the last one.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, new String(Base64.decode(UserPrefs.getFirstNat(getApplicationContext()), Base64.DEFAULT)));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The old ad is destroyed before the field is overwritten, because after that
                // nothing else holds a reference to it.
                if(dashboardNativeAd != null) {
                    dashboardNativeAd.destroy();
                }

                dashboardNativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAd(unifiedNativeAd, adView);
                // The placeholder is cleared before the new view is added, so repeated loads from
                // onResume never stack ad views. adFrameLayout then points at the same
                // placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                adFrameLayout = frameLayout;
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers the headline, call-to-action, icon and media views, fills them from the ad, and
     * only then calls setNativeAd, which binds the ad to the assets registered on the view. A
     * missing call to action is made INVISIBLE so its space stays reserved. A missing icon is made
     * GONE.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if(nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            String cta = nativeAd.getCallToAction();
            // Turns each space into a line break so the button text wraps word by word. For
            // example, "Install Now" becomes "Install" and "Now" on two lines.
            if(cta.indexOf(" ") != -1) {
                cta = cta.replace(" ", "\n");
            }
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(cta);
        }
        if(nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    /**
     * Toggles the side drawer on the start edge: it opens the drawer if it is closed and closes it
     * otherwise.
     */
    public void launchMenuActivity(View view){
        if(!drawerLayout.isDrawerOpen(Gravity.START)){
            drawerLayout.openDrawer(Gravity.START);
        }
        else {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }
    /**
     * Passes every activity result to the controller so that it can handle the results of requests
     * it started from this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vpnController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Branches on the controller state. NOT_CONNECTED starts a connection. CONNECTED opens the
     * disconnect confirmation with the pending ad. Any other state cancels the attempt in
     * progress, and awaitingConnect is cleared first so that the resulting NOT_CONNECTED is not
     * counted as a failure. onServerSelected also calls this with a null view.
     */
    public void onConnectBtnClick(View view) {
        if(vpnController.getState() == VpnController.State.NOT_CONNECTED){
            VpnManager vpnManager = ((GreenApp) getApplication()).getVpnManager();
            // On the first connect of a session a random server may be picked
            if(AppSettings.freshStart && AppSettings.randomServer && AppSettings.serverList.size() != 0){
                // nextInt(size) returns 0 to size - 1. With three servers it picks index 0, 1 or
                // 2. The size check above keeps nextInt from being called with 0, which throws.
                Random r = new Random();
                int serverNum = r.nextInt(AppSettings.serverList.size());
                vpnManager.setServer(AppSettings.serverList.get(serverNum));
            }
            // Cleared on every connect, so from now on updateConnectionState shows the
            // disconnected view instead of the ready view, and no random server is picked again
            // this session.
            AppSettings.freshStart = false;
            connectRequested = true;
            awaitingConnect = true;
            if(needsRetry)
                needsRetry = false;
            showRandomConnectingMessage();

            String savedProtocol = UserPrefs.getGhostPort(getApplicationContext());
            // Only the exact string "UDP" selects UDP. Any other value, including "udp", falls
            // back to TCP.
            VpnProtocol protocol = savedProtocol.equals("UDP") ? VpnProtocol.UDP : VpnProtocol.TCP;
            vpnManager.getConfig(protocol, new Callback<VpnConfig>() {
                @Override
                public void success(VpnConfig config) {
                    vpnController.connect(config, MainActivity.this);

                }

                @Override
                public void failure(VpnException configurationError) {

                    // Uses the cause when there is one, so that an authorization error wrapped
                    // inside the VpnException is still recognized by the instanceof check below.
                    Throwable error = null;
                    if (configurationError.getCause() != null) {
                        error = configurationError.getCause();
                    } else {
                        error = configurationError;
                    }

                    showConnectionError();

                    // An authorization failure logs the manager out and refreshes the UI. Other
                    // failures leave only the error view from showConnectionError.
                    if (error instanceof NotAuthorizedException) {
                        ((GreenApp) getApplication()).getVpnManager().logout();
                        updateConnectionState();
                    }

                }
            });
        } else {
            // The dialog reports a confirmed disconnect through onDisconnect, which does the
            // actual disconnect.
            if(vpnController.getState() == VpnController.State.CONNECTED){
                DisconnectDialog.newInstance(pendingNativeAd).show(getSupportFragmentManager(), DisconnectDialog.TAG);

            }
            else {
                awaitingConnect = false;
                vpnController.disconnect();
            }
        }
    }

    /**
     * Builds the screen in this order: layout and bindings, drawer menu handling, the rating
     * prompt check, the VPN controller, the pulse animators and the help button. The controller
     * must exist before onStart calls bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        drawerLayout = findViewById(R.id.dashboard_drawer_layout);
        navigationView = findViewById(R.id.nv);
        // A null tint list makes the drawer icons keep their own colors instead of taking the
        // menu's tint.
        navigationView.setItemIconTintList(null);
        navigationView.getMenu().findItem(R.id.settings);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.about:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        break;

                    case R.id.instagram:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent1 = new Intent(Intent.ACTION_VIEW , Uri.parse("https://www.instagram.com/exampleapp/"));
                        startActivity(intent1);
                        break;

                    case R.id.telegram:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW , Uri.parse("https://t.me/exampleapp"));
                        startActivity(intent2);
                        break;

                    case R.id.facebook:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent3 = new Intent(Intent.ACTION_VIEW , Uri.parse("https://www.facebook.com/exampleapp/"));
                        startActivity(intent3);
                        break;

                    case R.id.twitter:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent4 = new Intent(Intent.ACTION_VIEW , Uri.parse("https://twitter.com/exampleapp"));
                        startActivity(intent4);
                        break;

                    // Choosing rate from the menu marks the user as voted and clears the session
                    // flag, so the rating prompt does not come back.
                    case R.id.rate:
                        drawerLayout.closeDrawer(Gravity.START);
                        AppSettings.showRateDialog = false;
                        prefs.edit().putBoolean("voted", true).apply();
                        RatingToast.rateOnPlayStore(MainActivity.this, "");
                        break;

                    case R.id.privacy_policy:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent5 = new Intent(Intent.ACTION_VIEW , Uri.parse("https://app.example/privacy-policy/"));
                        startActivity(intent5);
                        break;

                    case R.id.contact:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent6 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto","support@app.example", null));
                        intent6.putExtra(Intent.EXTRA_SUBJECT, "Contact From App : ");
                        startActivity(Intent.createChooser(intent6, "Contact GreenNet"));
                        break;

                    case R.id.share:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_greennet_title));
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_greennet) + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_greennet_title)));
                        break;

                    case R.id.settings:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent intent7 = new Intent(MainActivity.this, SettingsActivity.class);
                        startActivity(intent7);
                        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        break;

                    case R.id.support:
                        drawerLayout.closeDrawer(Gravity.START);
                        Intent supportIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto","support@app.example", null));

                        // Prefills the support mail with carrier, language, network type, app
                        // version, OS level and device, placed between two marker lines below
                        // blank space left for the user's own text.
                        String simNetworkOperatorName = ((TelephonyManager) getApplicationContext()
                                .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
                        String details = "Carrier: " + simNetworkOperatorName + "\n";
                        details += "Language: " + AppUtils.getLocale(getApplicationContext()).getLanguage() + "\n";
                        details += "Network Type: " + DeviceInfo.getNetworkType(getApplicationContext()) + "\n";
                        String version = "1.2.3";
                        details += "App Version: " + version + "\n";
                        details += "OS: " + Build.VERSION.SDK_INT + "\n";
                        details += "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n";
                        supportIntent.putExtra(Intent.EXTRA_SUBJECT, "Support From App : ");
                        supportIntent.putExtra(Intent.EXTRA_TEXT,
                                "\n\n\n\n\n" +
                                "\n\n\n\n\n" +
                                "\n--- Don't edit anyrhing below ---\n" + details +
                                        "--- Don't edit anyrhing above ---");
                        startActivity(Intent.createChooser(supportIntent, "Get Support From GreenNet"));
                        break;
                }
                return  true;
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The prompt is considered only from the second launch onward (the else branch records the
        // first), only if the user has not voted, and only while the session flag
        // AppSettings.showRateDialog is still set.
        boolean notFirstTime = prefs.getBoolean("not_first_time", false);
        if(notFirstTime &&
                !prefs.getBoolean("voted", false) &&
                AppSettings.showRateDialog
        ) {
            // The rating prompt waits 10 days after the user chose "remember later"
            boolean showRatingDialog = true;
            String lastTimeRatingDateString = prefs.getString("not_interested_day", "");

            if(!lastTimeRatingDateString.equals("")) {
                Date currentDate = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date lastTimeDate = null;
                try {
                    lastTimeDate = sdf.parse(lastTimeRatingDateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A string that fails to parse leaves lastTimeDate null, and the wait is then
                // skipped.
                long diff = lastTimeDate != null ? currentDate.getTime() - lastTimeDate.getTime() : Long.MAX_VALUE;
                // TimeUnit conversion truncates. For example, a save 3 days ago gives a diff of
                // about 259,200,000 ms, or 3 days, so the prompt is held back. Even 9 days and 23
                // hours converts to 9 and still holds it back. Long.MAX_VALUE converts to a huge
                // day count, so the prompt shows.
                long elapsedDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                if(elapsedDays < 10) {
                    showRatingDialog = false;
                }
            }

            if(showRatingDialog) {
                showRatingDialog(this, getSupportFragmentManager());
                // Clearing the static flag limits the prompt to once per process, even if the
                // activity is created again.
                AppSettings.showRateDialog = false;
            }
        } else {
            // Also reached by users who have already voted. The flag is written only when it is
            // not yet set.
            if(!prefs.getBoolean("not_first_time", false)) {
                prefs.edit().putBoolean("not_first_time", true).apply();
            }
        }

        getBaseContext().getSharedPreferences("com.zalmedor.greennet.prefs", Context.MODE_PRIVATE);

        // The controller has to be built before onStart, which calls bind() on it. unbind() in
        // onStop pairs with that call.
        VpnController.Builder controllerBuilder = VpnController.newBuilder(this);
        controllerBuilder.setStateListener(this);
        controllerBuilder.setPermissionListener(this);
        vpnController = controllerBuilder.build();
        // Publishes the controller through a static field so that other classes can use the same
        // instance.
        AppSettings.vpnController = vpnController;

        // The pulse animators are created only here. The state methods check them for null, so
        // they can run before this point without failing.
        topPulse = new PulseAnimator(circleTop);
        middlePulse = new PulseAnimator(circleMiddle);

        helpBtn.setOnClickListener(v -> {
            startActivity(new Intent(this, HelpActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        });
    }

    /**
     * Builds and shows the rating dialog after a 300 ms delay on ratingHandler. onDestroy removes
     * that callback, so the dialog is never shown on a destroyed activity. The dialog is kept in
     * ratingDialog so that the rating callbacks below can dismiss it.
     */
    public void showRatingDialog(Context context, FragmentManager fm) {
        ratingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InfoDialog.Builder builder = new InfoDialog.Builder();
                builder.setCancelable(true);
                builder.setType("Rate");
                builder.setTitle("Rate Us");
                builder.setMessage("Please support us by a 5 star");
                builder.setIcon(R.drawable.svg_rating);
                builder.setStyle(InfoDialog.STYLE_ACTIONS);
                builder.setNegativeText("No");
                builder.setPositiveText("Ok");
                builder.setNeutralText("Remeber Later");
                ratingDialog = builder.build();
                ratingDialog.show(fm, null);
            }
        }, 300);
    }

    /**
     * Cancels the connect timer and every pending post on the three handlers so that none of them
     * touches views after destruction. It then destroys both native ads this activity holds.
     */
    @Override
    protected void onDestroy() {
        cancelConnectTimer();
        textHandler.removeCallbacksAndMessages(null);
        ratingHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacks(statusRefreshTask);
        if(dashboardNativeAd != null){
            dashboardNativeAd.destroy();
        }
        if(pendingNativeAd != null){
            pendingNativeAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBadge();
        // The dashboard native ad is reloaded on every resume. The background ad is requested only
        // when none is pending, and disconnectAdRequestDone is reset to false first so it tracks
        // this new request.
        if(UserPrefs.isAdsActive(getApplicationContext())){
            adFrameLayout.setVisibility(View.VISIBLE);
            loadNativeAd();
            if(pendingNativeAd == null) {
                AppSettings.disconnectAdRequestDone = false;
                loadBackgroundNativeAd();
            }
        } else {
            adFrameLayout.setVisibility(View.GONE);
        }
        String serverName = AppSettings.selectedServer;
        showLocation(serverName);
        // A permission grant sets skipNextResume, so the resume that follows the system dialog
        // leaves the connecting view alone. Only that one resume is skipped.
        if(skipNextResume){
            skipNextResume = false;
        } else {
            updateConnectionState();
        }


    }

    /**
     * The chooser reports the user's pick back through onServerSelected.
     */
    public void onServerChooserClick(View view){
        RegionChooserDialog dialog = RegionChooserDialog.newInstance();
        dialog.show(getSupportFragmentManager(), RegionChooserDialog.TAG);
    }

    /**
     * Paired with unbind in onStop, so the controller is bound only while the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        vpnController.bind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        vpnController.unbind();
    }

    /**
     * Runs only when no animation is playing and the circle is VISIBLE, so repeated calls never
     * restart it. The circle scales from full size to zero around its center over 300 ms.
     */
    private void hideStatusCircle() {
        if(circleStatus.getAnimation() == null && circleStatus.getVisibility() == View.VISIBLE) {
            Animation anim = new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);

            anim.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The circle is left INVISIBLE and not GONE, because showStatusCircle only
                    // animates a circle that is INVISIBLE. A GONE circle would never be shown
                    // again by either method.
                    circleStatus.setVisibility(View.INVISIBLE);
                    circleStatus.clearAnimation();
                }
            });

            circleStatus.startAnimation(anim);
        }
    }

    private void setCharacterImage(int resource) {
        characterImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, resource));
    }

    /**
     * Grows the circle from zero to full size around its center over 300 ms, picking the error or
     * connected background at the start of the animation. If the circle is already visible, the
     * call changes nothing, including its background.
     */
    private void showStatusCircle(boolean error) {
        if(circleStatus.getAnimation() == null && circleStatus.getVisibility() == View.INVISIBLE) {
            Animation anim = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);

            anim.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The background and visibility are set only when the animation starts, so the
                    // old look never flashes before the scale begins.
                    circleStatus.setBackground(androidx.core.content.ContextCompat.getDrawable(MainActivity.this,
                            error ? R.drawable.connect_circle_bottom_error : R.drawable.connect_circle_bottom_connected));
                    circleStatus.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    circleStatus.clearAnimation();
                }
            });

            circleStatus.startAnimation(anim);
        }
    }

    /**
     * Safe to call before any timer exists. Cancelling stops both the remaining ticks and
     * onFinish.
     */
    void cancelConnectTimer() {
        if(connectTimer != null)
            connectTimer.cancel();
    }

    /**
     * Removing the pending hide first gives every new message its full 2500 ms. For example, if
     * one message appears at 0 s and another at 2 s, the line hides at 4.5 s and not at 2.5 s.
     */
    public void showDialogText(int resourceId) {
        textHandler.removeCallbacks(clearDialogTextTask);

        dialogText.setText(resourceId);
        if(dialogText.getVisibility() == View.GONE) {
            TransitionManager.beginDelayedTransition(container, transitionSet);
            dialogText.setVisibility(View.VISIBLE);
        }

        textHandler.postDelayed(clearDialogTextTask, 2500);
    }

    /**
     * Works like showDialogText but takes a caller-chosen hide delay, such as 3000 ms from
     * startConnectTimer.
     */
    public void showDialogTextFor(int resourceId, long millis) {
        textHandler.removeCallbacks(clearDialogTextTask);

        dialogText.setText(resourceId);
        if(dialogText.getVisibility() == View.GONE) {
            TransitionManager.beginDelayedTransition(container, transitionSet);
            dialogText.setVisibility(View.VISIBLE);
        }

        textHandler.postDelayed(clearDialogTextTask, millis);
    }

    /**
     * The enabled argument only picks between the green and gray background and text colors. It
     * never calls setEnabled, so the button stays clickable either way.
     */
    public void setConnectButton(int resourceId, boolean enabled) {
        Drawable drawable;
        int color;
        if(enabled) {
            drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_button_connect_green);
            color = androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary);
        } else {
            drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_button_connect_gray);
            color = androidx.core.content.ContextCompat.getColor(this, R.color.btn_locations_arrow);
        }
        connectButton.setBackground(drawable);
        connectButton.setTextColor(color);
        connectButton.setText(resourceId);
    }

    /**
     * Shows the connect label and hides the status circle. ready picks sh_ready, used on a fresh
     * start, or sh_disconnect otherwise. Each state method gives both pulses the same state value
     * and starts the middle pulse 200 ms after the top one.
     */
    public void showIdleState(boolean ready, boolean immediate) {
        setConnectButton(R.string.dashboard_btn_connect, true);
        hideStatusCircle();
        if(ready) setCharacterImage(R.drawable.sh_ready);
        else  setCharacterImage(R.drawable.sh_disconnect);
        if(topPulse != null && middlePulse != null) {
            topPulse.setState(0);
            middlePulse.setState(0);
            topPulse.start();
            middlePulse.startWithOffset(200L);
        }
    }

    public void showConnectingState(boolean immediate) {
        setConnectButton(R.string.dashboard_btn_cancel, false);
        hideStatusCircle();
        setCharacterImage(R.drawable.sh_connecting);
        if(topPulse != null && middlePulse != null) {
            topPulse.setState(2);
            middlePulse.setState(2);
            topPulse.start();
            middlePulse.startWithOffset(200L);
        }
    }

    public void showConnectedState(boolean immediate) {
        setConnectButton(R.string.dashboard_btn_disconnect, false);
        showStatusCircle(false);
        setCharacterImage(R.drawable.sh_connected);
        if(topPulse != null && middlePulse != null) {
            topPulse.setState(1);
            middlePulse.setState(1);
            topPulse.start();
            middlePulse.startWithOffset(200L);
        }
    }

    /**
     * A failureCount of 1 shows sh_error1. Any count above 1 shows sh_error2.
     */
    public void showErrorState(int failureCount,boolean immediate) {
        setConnectButton(R.string.dashboard_btn_retry, false);
        showStatusCircle(true);
        int resource = (failureCount > 1) ? R.drawable.sh_error2 : R.drawable.sh_error1;

        setCharacterImage(resource);
        if(topPulse != null && middlePulse != null) {
            topPulse.setState(3);
            middlePulse.setState(3);
            topPulse.start();
            middlePulse.startWithOffset(200L);
        }
    }

    /**
     * Math.random() times 3 lies in [0, 3), and the cast truncates it to 0, 1 or 2, so the index
     * always stays inside statusMessages.
     */
    public void showRandomConnectingMessage() {
        int index = (int)(Math.random() * statusMessages.length);
        showDialogText(statusMessages[index]);
        showConnectingState(false);
    }

    /**
     * Every failure path goes through here, so this is the only place failureCount is incremented.
     */
    public void showConnectionError() {
        failureCount++;
        showDialogText(R.string.sheldon_status_f);
        showErrorState(failureCount, false);
    }

    /**
     * While the manager reports isLoggedIn(), this polls traffic counters once a second by posting
     * statusRefreshTask again after each success. A failure stops the loop.
     */
    private void refreshStats() {

        VpnManager vpnManager = ((GreenApp) getApplication()).getVpnManager();

        if (vpnManager.isLoggedIn()) {
            vpnManager.getTraffic(new Callback<TrafficInfo>() {
                @Override
                public void success(TrafficInfo statsResponse) {
                    VpnController.TrafficStats stats = vpnController.getTrafficStats();

                    long inOctets = stats.getBytesIn();
                    long outOctets = stats.getBytesOut();

                    MainHelper.formatBytes(inOctets, false);
                    MainHelper.formatBytes(outOctets, false);

                    delayHandler.postDelayed(statusRefreshTask, 1000);
                }

                @Override
                public void failure(VpnException error) {
                }
            });
        }

    }

    /**
     * Kept as a field so that the same instance is both reposted by refreshStats and removed in
     * onDestroy.
     */
    final Runnable statusRefreshTask = new Runnable() {
        @Override
        public void run() {
            refreshStats();
        }
    };

    /**
     * Always clears connectRequested and awaitingConnect, then picks the view. CONNECTED shows the
     * connected view. Any other state, including a null controller, shows the ready view on a
     * fresh start. Otherwise it shows the disconnected view, unless needsRetry is set, in which
     * case the error view stays.
     */
    private void updateConnectionState() {
        VpnManager vpnManager = ((GreenApp) getApplication()).getVpnManager();
        VpnController.State state = vpnController != null ? vpnController.getState() : null;
        boolean active = (state == VpnController.State.CONNECTED);
        if(active){
            connectRequested = false;
            awaitingConnect = false;
            showConnectedState(false);
        } else{
            connectRequested = false;
            awaitingConnect = false;
            if(AppSettings.freshStart){
                showReadyState();
            } else  {
                if(!needsRetry)
                    showDisconnectedState();
            }
        }

    }

    /**
     * The tap-to-connect hint appears only while AppSettings.isConnected is false. The idle
     * visuals change either way.
     */
    private void showDisconnectedState() {
        if(!AppSettings.isConnected){
            showDialogText(R.string.tap_to_connect);
        }
        showIdleState(false, false);
    }

    private void showReadyState() {
        if(!AppSettings.isConnected)
            showDialogText(R.string.tap_to_connect);
        showIdleState(true, false);
    }

    /**
     * CONNECTING shows the random message only when the attempt did not come from a tap here. On
     * CONNECTED, isConnected is read before it is set, so the ad timer can only start on a change
     * from not connected. On NOT_CONNECTED, the outcome depends on awaitingConnect. For example,
     * after a tap a drop to NOT_CONNECTED shows the error and sets needsRetry. After a cancel or a
     * confirmed disconnect, awaitingConnect is already false and the idle view returns.
     */
    @Override
    public void onStateChanged(VpnController.State state) {
        if(state == VpnController.State.CONNECTING) {
            if(!connectRequested) {
                showRandomConnectingMessage();
            }
        } else if(state == VpnController.State.CONNECTED) {
            // The interstitial is only offered on the first connection
            if(AppSettings.isConnected) {
                updateConnectionState();
            } else if(UserPrefs.isAdsActive(getApplicationContext())) {
                startConnectTimer();
            } else {
                updateConnectionState();
            }
            AppSettings.isConnected = true;
        } else if(state == VpnController.State.NOT_CONNECTED) {
            AppSettings.isConnected = false;
            // Paths that disconnect on purpose clear awaitingConnect before calling disconnect, so
            // here it is only true for an attempt that dropped on its own.
            if(!awaitingConnect) {
                updateConnectionState();
            } else {
                awaitingConnect = false;
                needsRetry = true;
                showConnectionError();
            }
        }
    }

    /**
     * A denial shows a dialog that the user cannot cancel and stops the VPN. A grant marks the
     * next onResume to be skipped.
     */
    @Override
    public void onPermissionResult(boolean granted) {
        if(!granted) {
            InfoDialog.Builder builder = new InfoDialog.Builder();
            builder.setCancelable(false);
            builder.setTitle("Unable To Connect");
            builder.setMessage("You haven't granted VPN permission, please allow GreenNet to connect VPN");
            builder.setType("Error");
            builder.setIcon(R.drawable.svg_ic_dialog_lost);
            builder.setStyle(InfoDialog.STYLE_SINGLE);
            builder.setButtonText("Ok");
            errorDialog = builder.build();
            errorDialog.show(getSupportFragmentManager(), null);
            stopVpn();
        } else {
            skipNextResume = true;
        }
    }

    /**
     * Points the manager at the chosen server and updates the location label, then either
     * disconnects a live connection or calls onConnectBtnClick(null). That call connects when the
     * state is NOT_CONNECTED and cancels when the state is in between. Switching while connected
     * only disconnects. The label is looked up by AppSettings.selectedServer, and only the
     * fallback uses the server argument.
     */
    @Override
    public void onServerSelected(VpnServer server) {
        VpnManager vpnManager = ((GreenApp) getApplication()).getVpnManager();
        vpnManager.setServer(server);
        String serverName = AppSettings.selectedServer;

        // Regions that are not in ServerAdapter.servers show the server's own name and keep the previous
        // icon. showLocation uses the same fallback.
        Server locInfo = (Server) ServerAdapter.servers.get(serverName);
        if (locInfo != null) {
            locationIcon.setImageResource(locInfo.getIconRes());
            locationTitle.setText(locInfo.getTitle());
        }
        else {
            locationTitle.setText(server.getName());
        }

        // The flags are cleared before disconnect so that the resulting NOT_CONNECTED shows the
        // idle view and not an error.
        if(vpnController.getState() == VpnController.State.CONNECTED){
            AppSettings.skipNextConnect = false;
            awaitingConnect = false;
            if(needsRetry)
                needsRetry = false;
            vpnController.disconnect();
        } else {
            onConnectBtnClick(null);
        }

    }

    /**
     * Looks the name up in ServerAdapter.servers. An unknown name shows the raw name as the title
     * and keeps the current icon.
     */
    public void showLocation(String serverName) {
        Server locInfo = (Server) ServerAdapter.servers.get(serverName);
        if (locInfo != null) {
            locationIcon.setImageResource(locInfo.getIconRes());
            locationTitle.setText(locInfo.getTitle());
        }
        else {
            locationTitle.setText(serverName);
        }

    }

    /**
     * The type argument is ignored. Whichever dialog is dismissed, this closes the held permission
     * dialog if one exists.
     */
    @Override
    public void onErrorDialogDismissed(String type) {
        if(errorDialog != null)
            errorDialog.dismiss();
    }

    @Override
    public void onStateReset() {
    }

    /**
     * Saves the current time in the same "yyyy-MM-dd HH:mm:ss" pattern that onCreate parses. The
     * two patterns must match, or the parse fails and the 10-day wait is skipped.
     */
    @Override
    public void onRatingLater() {
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(currentDate);
        prefs.edit().putString("not_interested_day", date).apply();
        if(ratingDialog != null) {
            ratingDialog.dismiss();
        }
    }

    /**
     * Only refreshes the view from the controller's current state. It does not start a new
     * connection.
     */
    @Override
    public void onRetryConnect() {
        updateConnectionState();
    }

    /**
     * Marks the user as voted so the prompt never returns, then opens the rating flow through
     * RatingToast.
     */
    @Override
    public void onRateNow() {
        AppSettings.showRateDialog = false;
        prefs.edit().putBoolean("voted", true).apply();
        RatingToast.rateOnPlayStore(this, "");
        if(ratingDialog != null) {
            ratingDialog.dismiss();
        }
    }

    /**
     * Clears only the session flag and leaves "voted" unset, so the prompt can return in a later
     * process.
     */
    @Override
    public void onRatingNotNow() {
        AppSettings.showRateDialog = false;
        if(ratingDialog != null) {
            ratingDialog.dismiss();
        }
    }

}

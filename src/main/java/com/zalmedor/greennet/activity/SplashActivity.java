/*
 * Runs the launch sequence that sorts out the user's subscription state, gets the device an access
 * token, downloads remote settings and server groups into UserPrefs, and then opens the next
 * screen. onCreate either handles deep-link extras or starts a billing connection together with
 * two delayed tasks: a stuck check after 30 s and a forced proceed after 6 s.
 * onBillingSetupFinished, the timeouts and onAdStatus all call proceed, which the flowStarted flag
 * limits to one run until a dialog button clears it. The chain runs prepareMaze, then token
 * validation or device registration/info, then requestAccessToken or loadConfig, fetchConfig,
 * fetchAndSaveGroups and onConfigReady. Each request uses its own Volley queue, which stops when
 * its reply arrives. Failures end in one coded error dialog, guarded by errorShown. Its buttons
 * clear the flags and rerun proceed, and stepsLog gathers request steps so they can be copied to
 * the clipboard.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.callback.ResultCallback;

import billing.PurchaseItem;

import app.dialogs.ActionDialog;

import models.GroupItem;

import app.helpers.StringDecryptor;
import app.helpers.TlsHttpStack;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.announcements.AnnouncementRepository;
import com.zalmedor.greennet.db.GhostDatabase;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.CarrierInfo;
import com.zalmedor.greennet.helpers.DeviceInfo;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.MazeManager;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.RectangleaHelper;
import com.zalmedor.greennet.helpers.ServerPinger;
import com.zalmedor.greennet.helpers.TokenManager;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.wireguard.android.Application;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the listener for its own dialogs (button and clue clicks), the billing client
 * connection and the maze manager's ad status. Each dialog's clue string routes its clicks in the
 * onXxxAction methods.
 */
public class SplashActivity extends AppCompatActivity
        implements ActionDialog.ActionListener, ActionDialog.ClueListener, BillingClientStateListener, MazeManager.MazeCallback {

    /**
     * Bound to the application's main looper in onCreate; resetConsentAndDelay posts the 4 s
     * onSplashTimeout fallback on it.
     */
    Handler mainHandler;
    Handler handler;
    View rootView;
    Button actionButton;
    TextView versionText;
    AppUpdateManager appUpdateManager;
    /**
     * Together with configRetries and groupRetries, it is reset to zero whenever an access-token
     * response is parsed.
     */
    int tokenRetries = 0;
    int configRetries = 0;
    int groupRetries = 0;
    /**
     * The dialog references are kept so the button handlers can dismiss the dialog that is showing
     * before they rerun proceed.
     */
    ActionDialog networkDialog = null;
    ActionDialog errorDialog = null;
    ActionDialog expiredDialog = null;
    ActionDialog stuckDialog = null;
    /**
     * logStep appends lines such as "R2:Request" here. The error dialog's primary button and the
     * stuck dialog's clue copy the whole text to the clipboard.
     */
    public String stepsLog = "STEPS LOGS:\n";
    /**
     * stuckCheckTask is posted here 30 s after onCreate when the stuck dialog is enabled, and
     * startNextActivity removes it again.
     */
    Handler uiHandler = new Handler();
    Runnable stuckCheckTask = this::checkStuck;
    /**
     * proceedTask is the 6 s fallback that starts the flow even if billing never reports back. The
     * first proceed call removes it so it cannot fire a second time.
     */
    Handler delayHandler = new Handler();
    Runnable proceedTask = this::proceedIfNotStopped;
    /**
     * Created on the first consumePurchases call; it caps the acknowledgement chain at 2 s so a
     * slow billing reply cannot hold the splash screen.
     */
    private CountDownTimer purchaseTimer;
    private boolean adLoaded = false;
    public boolean ready = false;
    public boolean stopped = false;
    public boolean isStarted = false;
    private BillingClient billingClient;
    /**
     * Set by the first proceed call so later triggers (billing, timers, ad status) do nothing.
     * Only the retry buttons of the error and network dialogs clear it.
     */
    private boolean flowStarted = false;
    /**
     * Stops a second error dialog from stacking over the first when several callbacks fail. The
     * dialog's buttons reset it before they retry.
     */
    private boolean errorShown = false;
    private boolean networkShown = false;
    /**
     * Makes the consumePurchases callback fire once, whichever comes first: the 2 s timer or the
     * end of the acknowledgement chain.
     */
    private boolean purchaseTimerFired = false;

    /**
     * Purchases made while the splash screen is open are only logged. Entitlement comes from
     * queryPurchasesAsync in onBillingSetupFinished.
     */
    private PurchasesUpdatedListener purchaseListener = (result, purchases) ->
            AppUtils.logDebug(
                    "DEVLOG_BILLING_PUP_CB",
                    result.getDebugMessage() + "",
                    7,
                    false);

    /**
     * Used when a pro subscription is found: both plan flags go true before the flow starts, so
     * the later branch in proceed takes a token-validation path instead of the free path.
     */
    private void enableAndProceed() {
        UserPrefs.setNadsPlan(this.getApplicationContext(), true);
        UserPrefs.setEnti(this.getApplicationContext(), true);
        this.proceed();
    }

    /**
     * Used when only the remove-ads product is owned: the ads plan flag is set but the entitlement
     * flag stays false, so proceed treats the user as free for the token and registration steps.
     */
    private void grantAndProceed() {
        UserPrefs.setNadsPlan(this.getApplicationContext(), true);
        UserPrefs.setEnti(this.getApplicationContext(), false);
        this.proceed();
    }

    /**
     * Clears both plan flags without scheduling anything. Callers then pick registration or device
     * info themselves.
     */
    private void resetConsentFlags() {
        UserPrefs.setNadsPlan(this.getApplicationContext(), false);
        UserPrefs.setEnti(this.getApplicationContext(), false);
    }

    /**
     * Clears the plan flags and posts onSplashTimeout 4 s later on the main looper. That fallback
     * starts the flow only if nothing else has started it, so a quick proceed from elsewhere wins.
     */
    private void resetConsentAndDelay() {
        UserPrefs.setNadsPlan(this.getApplicationContext(), false);
        UserPrefs.setEnti(this.getApplicationContext(), false);
        this.mainHandler.postDelayed(this::onSplashTimeout, 4000L);
    }

    private void showVersion() {
        String version = "V 1.7.12";
        this.versionText.setText(version);
    }

    /**
     * Chooses the dialog text by SIM country: the localized strings are used when the stored ISO
     * equals "ir", otherwise English. The single button's callback reaches resetAndRetry, which
     * drops the official token and re-enters the free path, while a clue click opens the renew
     * panel through onClueClicked.
     */
    private void showExpiredToken() {
        String title;
        String description;
        String renewTitle;

        if (UserPrefs.getSimCountryIso(
                this.getApplicationContext()).equals("ir")) {
            title = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647";
            description = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a.\n\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062a\u0645\u062f\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u06cc\u0627 \u0627\u0642\u062f\u0627\u0645\u0627\u062a \u062f\u06cc\u06af\u0631 \u0628\u0647 \u067e\u0646\u0644 \u0645\u0631\u0627\u062c\u0639\u0647 \u06a9\u0646\u06cc\u062f";
            renewTitle = "\u0648\u0631\u0648\u062f \u0628\u0647 \u067e\u0646\u0644";
        } else {
            title = "Expired Token";
            description = "Your subscription token has been expired\nPlease contact with your agent";
            renewTitle = "Renew";
        }

        // The dialog is cancelable but not by an outside tap, so the user has to press the button
        // or the back key.
        this.expiredDialog = new ActionDialog.Builder()
                .setClue("expired_token")
                .setTitle(title)
                .setDescription(description)
                .setCancelable(true)
                .setAvoidOutsideCancelable(true)
                .setDrawable(2131230915)
                .setType(0)
                .setResultCallback(new ResultCallback() {

                    private void restart() {
                        SplashActivity.this.resetAndRetry();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // ignored
                    }

                    // The dialog calls this when its single button is pressed. The work is posted
                    // to the UI thread because resetAndRetry starts network requests and may show
                    // dialogs.
                    @Override
                    public void onSuccess(Object data) {
                        var self = this;
                        SplashActivity.this.runOnUiThread(() -> self.restart());
                    }

                })
                .setSingleTitle(renewTitle)
                .build();

        this.expiredDialog.show(this.getSupportFragmentManager(), null);
    }

    private void goNext() {
        this.startNextActivity();
    }

    /**
     * networkShown keeps repeated connectivity checks from opening more than one dialog. Its
     * buttons open Wi-Fi settings (primary) or operator settings (secondary), and the neutral
     * retry clears networkShown and flowStarted, then calls proceed again.
     */
    private void showNetworkDialog() {
        if (this.networkShown)
            return;

        this.networkShown = true;

        this.networkDialog = new ActionDialog.Builder()
                .setCancelable(false)
                .setClue("Network")
                .setTitle(this.getString(R.string.no_internet_title))
                .setDescription(this.getString(R.string.no_internet_description))
                .setDrawable(R.drawable.ic_dialog_no_network)
                .setType(3)
                .setPrimaryTitle(this.getString(R.string.splash_wifi_settings))
                .setSecondaryTitle(this.getString(R.string.splash_mobile_data))
                .setNeutralTitle(this.getString(R.string.splash_retry))
                .build();

        this.networkDialog.show(this.getSupportFragmentManager(), null);
    }

    /**
     * Gets the maze state ready before any backend call and reports to callback only once that is
     * done. When the stored OnUpdateVer is lower than the device's current SDK_INT on a later
     * launch, the endpoint indexes and the rectangle endpoint are reset and the embedded maze
     * string is stored again. Example: stored 33, device now 34, so the reset runs once and 34 is
     * stored. The next launch compares 34 with 34 and skips it.
     */
    private void prepareMaze(ResultCallback callback) {
        if (UserPrefs.isNotFirstTimeEver(this.getApplicationContext())) {
            int currentVer = Build.VERSION.SDK_INT;
            if (currentVer > UserPrefs.getOnUpdateVer(this.getApplicationContext())) {
                UserPrefs.setOnUpdateVer(this.getApplicationContext(), currentVer);
                UserPrefs.setEndpointTypeIndex(this.getApplicationContext(), 0);
                UserPrefs.setEndpointTypeInternalIndex(this.getApplicationContext(), 0);
                UserPrefs.setRectangleaEndpoint(this.getApplicationContext(), "");
                UserPrefs.setCurrentMaze(
                        this.getApplicationContext(),
                        "2H5SDQRROSfKqP47n_3p5vo3t-FAx9hK1Jgf73EraHEtY-Pu7E8Bps5ZkolOmh2EfGA2kV4S9To0ay6e602KZfXRFN5jre2uZBYvMHeA9BnravSfHkPzl0YEEx4GLMJDk-3oneklr2OnNG6NvrNQ_wWd85pBIiypfplWHhs3YR_xIVIIfqqPmpcc2DMRkzWm0S1jYdsavCK5gyL06LGFbWUyYIE4Zn_VZvUIxQznvuqddk345wp8l5Nkj8XwQRuqdAbS4LMkK_Pouxx9k_KKif25707Vzg_lvhhRIHnqURv9MnepqOlSAUA9fDOJC_fQzWPOUSNqqIIoxAY-r9f7HsaLM5VWSC3YOA5HbIw9eEhpLRqMZ-kBP_kZ1HzNPd31Zvdd5UKnJU8V6_uCI6cGj7qZR_G8-q7Cy2oQmMLoCmY93X4J6OMD3_NC0DlVL3jMYHBFugv_el-mu0xd701MvUH8Jut5rlfJxcTi9bQAFK8tY-Pu7E8Bps5ZkolOmh2EcarDWTgsRT9RErh-AbAIRfqe7rQvIkCl5UVP1qwSHo1C4TIPlH9Dt2vlQKQO_XxTNDRhuKwoYcUqV3X549ZsMd3zum11A0rCKkzf8v6fuzdyDBXsslqT3EuGKdS3LqLELR_UjCBI1qFmDdrNDjcQs71E6r2Ij1t6ShHFOD17-0-D09kvi3x90T2RFn4nlhQvaJmfjfHuTYUsSaFEUbkvsNxXfn5emBUnz4XWlQKoeJkVGCh4R1Tl6j1BzeyR7vyxyFlwU92NG8ImGzN8HFLtNQ21cWShv5RM6TrGobxJD3B5HvyGteaMW7-XGmj53i8FI78q4myILtiNolyK55qWNXgjL7HJRQSB0n9AGRJbY_gHMOwxTjFiDrsMecruB1vKut3e2v3YyxISQFjJHjKCq4hJV8pGZvEFKn_zq4mdF4iW4dPygAz8hKx14iKTOKiy2YMZOqmduD8DFqyBu99ACw_8PYNTBxhCh3BJ8dfOXbYCaGkTEIBBfYq5ELEclWIIKtl4iYBGVvbpqS6ltsEl_n5e54mmaCkNNJCareN19kv5KDY8HefMxII_wulLixbvWlSZNJhPBc5c3j7QBhxHnSonBdofktkBB4mQAQRjLVs="
                );
            }
        } else
            UserPrefs.setOnUpdateVer(this.getApplicationContext(), Build.VERSION.SDK_INT);

        // A configured manager first reports its status. Whatever that returns, the flow goes on,
        // and a failed report falls back to a fresh requestMaze whose failure becomes E001. An
        // unconfigured manager goes straight to requestMaze, whose failure becomes E002. proceed
        // shows these codes as the error dialog message.
        if (MazeManager.isConfigured(this.getApplicationContext())) {
            MazeManager.sendStatus(this.getApplicationContext(), new ResultCallback() {

                private void requestMaze() {
                    MazeManager.create(SplashActivity.this, SplashActivity.this.getApplicationContext())
                            .requestMaze(SplashActivity.this.getApplicationContext(), new ResultCallback() {

                                @Override
                                public void onFailure(Exception e) {
                                    callback.onFailure(new Exception("E001"));
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    callback.onSuccess(null);
                                }

                            });
                }

                @Override
                public void onFailure(Exception e) {
                    this.requestMaze();
                }

                @Override
                public void onSuccess(Object data) {
                    // The Boolean from sendStatus is cast but not checked, so both true and false
                    // let the launch go on.
                    this.onMazeSent(((Boolean) data));
                }

                public void onMazeSent(Boolean isSent) {
                    callback.onSuccess(null);
                }

            });
        } else
            MazeManager.create(this, this.getApplicationContext())
                    .requestMaze(this.getApplicationContext(), new ResultCallback() {

                        @Override
                        public void onFailure(Exception e) {
                            callback.onFailure(new Exception("E002"));
                        }

                        @Override
                        public void onSuccess(Object data) {
                            callback.onSuccess(null);
                        }

                    });
    }

    /**
     * Reached when the config blocks this build (isNotBlocked false) or when the user cancels the
     * update screen. startUpdateFlow then either launches an immediate update or shows the
     * unsupported-version dialog.
     */
    private void requestUpdateInfo() {
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::startUpdateFlow);
    }

    /**
     * Builds the message from its parts and skips the parts that are empty. Example: code "E020"
     * and a stored ghost id "abc" give "Something went wrong\nError: E020\nabc\nPlease try
     * again.". With a null code and no id it is just the first and last lines. Once errorShown is
     * set, later calls return early until a button clears it.
     */
    private void showErrorDialog(String errorCode) {
        if (this.errorShown)
            return;

        String description = "Something went wrong\n";

        if (errorCode != null && !errorCode.equals(""))
            description = description + ("Error: " + errorCode + "\n");

        String ghostId = UserPrefs.getGhostId(this.getApplicationContext());

        if ((ghostId != null && !ghostId.equals("")))
            description = description + ghostId + "\n";

        description = description + "Please try again.";

        this.errorShown = true;

        // Non-cancelable, so the user can only continue through its buttons: primary copies
        // stepsLog and retries, secondary and neutral retry, and all of them reset errorShown and
        // flowStarted first.
        this.errorDialog = new ActionDialog.Builder()
                .setCancelable(false)
                .setClue("Error")
                .setTitle("Failed")
                .setDescription(description)
                .setDrawable(R.drawable.ic_dialog_error)
                .setType(2)
                .setPrimaryTitle(this.getString(R.string.splash_copy_logs))
                .setSecondaryTitle(this.getString(R.string.splash_retry))
                .setNeutralTitle("")
                .build();

        this.errorDialog.show(this.getSupportFragmentManager(), null);
    }

    /**
     * Runs on every onResume so an immediate update that was already in progress comes back to the
     * front. Any exception, such as appUpdateManager not yet being set, is only printed.
     */
    private void checkUpdateOnResume() {
        try {
            this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(res -> this.startUpdateFlowIfRequired(res));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result callback does nothing. Copying the logs happens in onClueClicked under the
     * "stucked" clue when the single button is pressed.
     */
    private void showStuckDialog() {
        this.stuckDialog = new ActionDialog.Builder()
                .setClue("stucked")
                .setTitle("Long Time Stuck")
                .setDescription("Seems you are stucked too long time on this page!\n let us help you by sending the logs to our support.")
                .setCancelable(true)
                .setAvoidOutsideCancelable(true)
                .setDrawable(R.drawable.ic_dialog_stuck)
                .setType(0)
                .setResultCallback(new ResultCallback() {

                    @Override
                    public void onFailure(Exception e) {
                        // ignored
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // ignored
                    }

                })
                .setSingleTitle("Copy logs")
                .build();

        this.stuckDialog.show(this.getSupportFragmentManager(), null);
    }

    /**
     * An empty registration token means the device has never completed registerdevice, so the free
     * path must call sendDeviceRegistration first. Otherwise sendDeviceInfo can reuse the stored
     * token.
     */
    private boolean isTokenEmpty() {
        return UserPrefs
                .getRegistrationToken(this.getApplicationContext())
                .equals("");
    }

    private void retryUpdateInfo() {
        this.requestUpdateInfo();
    }

    private boolean hasOfferExtra() {
        return this.getIntent().getStringExtra("offer") != null;
    }

    /**
     * Non-cancelable and shown for every update failure path. Its clue matches no named branch in
     * onClueClicked, so its button falls to the last branch and opens the app's store page.
     */
    private void showUnsupportedVersion() {
        this.errorDialog = new ActionDialog.Builder()
                .setCancelable(false)
                .setClue("VersionNotSupport")
                .setTitle("Not Supported Version")
                .setDescription("This version is not supported anymore.\n Please update to latest version.")
                .setDrawable(R.drawable.ic_dialog_error)
                .setType(0)
                .setSingleTitle("Update")
                .build();

        this.errorDialog.show(this.getSupportFragmentManager(), null);
    }

    /**
     * Fetches the group list and then checks the stored group selection against it.
     * selectedGroupItem is read once before the checks, so each check tests the original choice
     * even after an earlier one has already written the default group. The default group replaces
     * it when: the protocol is v2ray and the group is free; another protocol is used and the group
     * is v2ray; the group is premium and the user has no entitlement; or the group no longer
     * exists.
     */
    private void fetchAndSaveGroups(ResultCallback callback) {
        this.fetchServerGroups(new ResultCallback() {

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onSuccess(Object data) {
                this.saveGroups((JSONArray) data);
            }

            public void saveGroups(JSONArray data) {
                GroupItem selectedGroupItem = AppUtils.getCurrentGroup(SplashActivity.this.getApplicationContext());

                try {
                    if (UserPrefs.getGhostPort(SplashActivity.this.getApplicationContext()).equals("ghost_v2ray")) {
                        if (AppUtils.isFreeGroup(data, selectedGroupItem))
                            UserPrefs.setCurrentGroup(SplashActivity.this.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(SplashActivity.this.getApplicationContext())));
                    } else {
                        if (AppUtils.isV2rayGroup(data, selectedGroupItem))
                            UserPrefs.setCurrentGroup(SplashActivity.this.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(SplashActivity.this.getApplicationContext())));
                    }

                    if (AppUtils.isPremiumGroup(data, selectedGroupItem)) {
                        if (!UserPrefs.isEnti(SplashActivity.this.getApplicationContext()))
                            UserPrefs.setCurrentGroup(SplashActivity.this.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(SplashActivity.this.getApplicationContext())));
                    }

                    if (AppUtils.isGroupUnavailable(data, selectedGroupItem))
                        UserPrefs.setCurrentGroup(SplashActivity.this.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(SplashActivity.this.getApplicationContext())));

                    // Choosing the wire protocol switches protocol selection back to automatic, so
                    // later configs are allowed to overwrite the port.
                    if (UserPrefs.getGhostPort(SplashActivity.this.getApplicationContext()).equals("ghost_wire"))
                        UserPrefs.setProtocolAutomatic(SplashActivity.this.getApplicationContext(), true);

                    callback.onSuccess(null);
                } catch (JSONException e) {
                    EventLogger.logError(
                            SplashActivity.this.getApplicationContext(),
                            7002,
                            JSONObject.class.getCanonicalName(),
                            e
                    );
                    callback.onFailure(e);
                }
            }

        });
    }

    /**
     * Gets an access token for the device and then starts the config download. On the very first
     * run it also stores whether personalized ads are allowed, set to false for EU SIM countries.
     * The request uses a TLS 1.3 stack when AppUtils can build one and the default Volley stack
     * otherwise.
     */
    private void requestAccessToken(String bodyJson) {
        if (!UserPrefs.isUmpNotFirstTime(this.getApplicationContext())) {
            UserPrefs.setUmpNotFirstTime(this.getApplicationContext(), true);
            if (AppUtils.isEuCountry(UserPrefs.getSimCountryIso(this.getApplicationContext())))
                UserPrefs.setUmpIsPersonalizedAds(this.getApplicationContext(), false);
            else
                UserPrefs.setUmpIsPersonalizedAds(this.getApplicationContext(), true);
        }

        // The base URL comes from AppUtils.getDeviceId, and the endpoint path is appended to it.
        String url = AppUtils.getDeviceId(this.getApplicationContext()) + "/access/getaccessbydevicetoken";
        TlsHttpStack tlsStack = AppUtils.createTls13SocketFactory();
        RequestQueue newQueue = tlsStack != null
                ? Volley.newRequestQueue(this, tlsStack)
                : Volley.newRequestQueue(this);
        Request request = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {

                    private void showE021() {
                        SplashActivity.this.showErrorDialog("E021");
                    }

                    // The queue exists for this one request, so it is stopped as soon as the reply
                    // arrives. The same pattern repeats in every request method here.
                    @Override
                    public void onResponse(String response) {
                        newQueue.stop();
                        this.parseToken(response);
                    }

                    // Expects {"m":"ok","d":{"token":...}}, where "m" is compared without regard
                    // to case. Any other status, a missing or empty token, or a JSON error throws
                    // into the catch below and shows E021, so one code covers every kind of bad
                    // reply.
                    public void parseToken(String response) {
                        AppUtils.logDebug("DEVLOG_API_ACCTOK_TOKEN_RS", "Called", 7, false);
                        SplashActivity.this.tokenRetries = 0;
                        SplashActivity.this.configRetries = 0;

                        try {
                            JSONObject jobj = new JSONObject(response);
                            SplashActivity.this.groupRetries = 0;
                            String status = jobj.getString("m");
                            if (status.toLowerCase().equals("ok")) {
                                SplashActivity.this.logStep("R2", "Response");
                                String tokenStr = jobj.getJSONObject("d").getString("token");
                                if (tokenStr == null || tokenStr.equals(""))
                                    throw new Exception("token doesn't exist");

                                // Stored before fetchConfig is queued, because fetchConfig's
                                // getHeaders reads the access token from prefs when the request is
                                // sent.
                                UserPrefs.setAccessToken(SplashActivity.this.getApplicationContext(), tokenStr);

                                SplashActivity.this.fetchConfig(new ResultCallback() {

                                    private void showE030() {
                                        SplashActivity.this.showErrorDialog("E030");
                                    }

                                    private void showE032() {
                                        SplashActivity.this.showErrorDialog("E032");
                                    }

                                    private void showE031() {
                                        SplashActivity.this.showErrorDialog("E031");
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        AppUtils.logDebug("DEVLOG_GET_CONF_FAIL", e.toString(), 7, false);
                                        SplashActivity.this.runOnUiThread(() -> showE030());
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        this.parseConfig((String) data);
                                    }

                                    // The "d" field holds another JSON document encoded as a
                                    // string, so it is parsed a second time. A missing required
                                    // key (for example mActive, port, vblocks, the three timeouts
                                    // or stuckTimerDuration) throws JSONException and shows E031
                                    // with nothing saved. Optional keys fall back to defaults in
                                    // their own try blocks.
                                    public void parseConfig(String response) {
                                        try {
                                            JSONObject jobj = new JSONObject(response);
                                            String status = jobj.getString("m");
                                            if (status != null && status.toLowerCase().equals("ok")) {
                                                jobj = new JSONObject(jobj.getString("d"));

                                                boolean mActive = jobj.getBoolean("mActive");
                                                String mId = jobj.getString("mId");
                                                boolean beforeActMethod = jobj.getBoolean("beforeActMethod");
                                                String firstInt = jobj.getString("firstInt");
                                                String secondInt = jobj.getString("secondInt");
                                                String firstNat = jobj.getString("firstNat");
                                                String secondNat = jobj.getString("secondNat");
                                                // Each optional flag has its own try so that one
                                                // missing key does not stop the others from being
                                                // read. A missing flag means false.
                                                boolean dontFirstInt;
                                                try {
                                                    dontFirstInt = jobj.getBoolean("dontFirstInt");
                                                } catch (Exception e2) {
                                                    dontFirstInt = false;
                                                }

                                                boolean dontFirstNat;
                                                try {
                                                    dontFirstNat = jobj.getBoolean("dontFirstNat");
                                                } catch (Exception e) {
                                                    dontFirstNat = false;
                                                }

                                                boolean dontAao;
                                                try {
                                                    dontAao = jobj.getBoolean("dontAAO");
                                                } catch (Exception e) {
                                                    dontAao = false;
                                                }

                                                boolean alwaysOfferPlans;
                                                try {
                                                    alwaysOfferPlans = jobj.getBoolean("alwaysOfferPlans");
                                                } catch (Exception e) {
                                                    alwaysOfferPlans = false;
                                                }

                                                String port = jobj.getString("port");
                                                String vBlocks = jobj.getString("vblocks");

                                                // Per-country protocol override of the configured port
                                                try {
                                                    JSONObject countriesObj = jobj.getJSONObject("protsForCountries");
                                                    JSONArray v2rays = countriesObj.getJSONArray("ghost_v2ray");
                                                    JSONArray oudps = countriesObj.getJSONArray("ghost_oudp");
                                                    JSONArray otcps = countriesObj.getJSONArray("ghost_otcp");
                                                    // Both lists are checked first, but v2ray still
                                                    // takes precedence, then otcp, then oudp. Example: a
                                                    // SIM listed under both otcp and oudp gets
                                                    // ghost_otcp. If any of the three arrays is missing,
                                                    // the server's port value stays.
                                                    boolean match1 = SplashActivity.this.isGroupMatch(oudps);
                                                    boolean match4 = SplashActivity.this.isGroupMatch(otcps);
                                                    if (SplashActivity.this.isGroupMatch(v2rays))
                                                        port = "ghost_v2ray";
                                                    else if (match4)
                                                        port = "ghost_otcp";
                                                    else if (match1)
                                                        port = "ghost_oudp";
                                                } catch (Exception ignored) {
                                                    // ignored
                                                }

                                                boolean allowUpdateAnnouncements;
                                                try {
                                                    allowUpdateAnnouncements = jobj.getBoolean("allowUpdateAnnouncements");
                                                } catch (Exception e) {
                                                    allowUpdateAnnouncements = false;
                                                }

                                                int beforeActTimeout = jobj.getInt("beforeActTimeout");
                                                int afterActTimeout = jobj.getInt("afterActTimeout");
                                                int afterActTimerTimeout = jobj.getInt("afterActTimerTimeout");

                                                boolean liset = jobj.getBoolean("liset");
                                                int livar = jobj.getInt("livar");
                                                boolean http1 = jobj.getBoolean("http1");
                                                boolean cert = jobj.getBoolean("cert");
                                                boolean npool = jobj.getBoolean("npool");
                                                String exceps = jobj.getString("exceps");
                                                String pubId = jobj.getString("pubId");
                                                boolean proxyVpn = jobj.getBoolean("setProxyForVPN");

                                                boolean inEuOrGb = AppUtils.isEuCountry(UserPrefs.getSimCountryIso(SplashActivity.this.getApplicationContext()));

                                                // The four OpenVPN retry and timeout settings below
                                                // all receive "1" from this fixed comma list and are
                                                // not read from the server config.
                                                String ovpnCred = "1,1,1,1";
                                                String[] vals = ovpnCred.split(",");
                                                boolean isStuckTimerEnabled = jobj.getBoolean("isStuckTimerEnabled");
                                                int stuckTimerDuration = jobj.getInt("stuckTimerDuration");

                                                // All five keys are read in a single try, so the
                                                // first missing key stops the rest. Example: with
                                                // checkTimes missing, useXrayChooser and
                                                // timeMultiplierPerConfig take the server values
                                                // while checkTimes, firstCheckTime and
                                                // eachRoundWaitingTime keep 3, 1 and 60000.
                                                boolean useXrayChooser = false;
                                                int timeMultiplierPerConfig = 5000;
                                                int checkTimes = 3;
                                                int firstCheckTime = 1;
                                                int eachRoundWaitingTime = 1 * 60000;
                                                try {
                                                    useXrayChooser = jobj.getBoolean("useXrayChooser");
                                                    timeMultiplierPerConfig = jobj.getInt("timeMultiplierPerConfig");
                                                    checkTimes = jobj.getInt("checkTimes");
                                                    firstCheckTime = jobj.getInt("firstCheckTime");
                                                    eachRoundWaitingTime = jobj.getInt("eachRoundWaitingTime");
                                                } catch (Exception ignored) {
                                                    // ignored
                                                }

                                                String irLand = "";
                                                try {
                                                    irLand = jobj.getString("irLandingPage_v171");
                                                } catch (Exception ignored) {
                                                    // ignored
                                                }

                                                boolean showStuckDialog;
                                                try {
                                                    showStuckDialog = jobj.getBoolean("showStuckDialog");
                                                } catch (Exception e) {
                                                    showStuckDialog = false;
                                                }

                                                // Starts from the stored value so that a config
                                                // without premiumPanel keeps the earlier panel
                                                // instead of clearing it.
                                                String premiumPanel = UserPrefs.getPremiumPanel(SplashActivity.this.getApplicationContext());
                                                try {
                                                    premiumPanel = jobj.getString("premiumPanel");
                                                } catch (Exception ignored) {
                                                    // ignored
                                                }

                                                boolean filock;
                                                try {
                                                    filock = jobj.getBoolean("filock");
                                                } catch (Exception e) {
                                                    filock = false;
                                                }

                                                int expireDays = 3;
                                                try {
                                                    expireDays = jobj.getInt("p_test_expire_days_v170");
                                                } catch (Exception ignored) {
                                                    // ignored
                                                }

                                                boolean canSetSmart = false;
                                                try {
                                                    canSetSmart = jobj.getBoolean("can_set_smart");
                                                } catch (Exception e) {
                                                    // ignored
                                                }

                                                // When smart connection may be set, the user's own
                                                // xray chooser choice is left alone. Only when it
                                                // may not be set does the server's useXrayChooser
                                                // overwrite it.
                                                UserPrefs.setCanSetSmartConnection(SplashActivity.this.getApplicationContext(), canSetSmart);
                                                if (!canSetSmart)
                                                    UserPrefs.setUseXrayChooser(SplashActivity.this.getApplicationContext(), useXrayChooser);
                                                UserPrefs.setTimeMultiplierPerConfig(SplashActivity.this.getApplicationContext(), timeMultiplierPerConfig);
                                                UserPrefs.setXrayChooserCheckTimes(SplashActivity.this.getApplicationContext(), checkTimes);
                                                UserPrefs.setXrayChooserFirstCheckTime(SplashActivity.this.getApplicationContext(), firstCheckTime);
                                                UserPrefs.setXrayChooserEachRoundWaitingTime(SplashActivity.this.getApplicationContext(), eachRoundWaitingTime);

                                                UserPrefs.setBeforeActMethod(SplashActivity.this.getApplicationContext(), beforeActMethod);
                                                UserPrefs.setAdsActive(SplashActivity.this.getApplicationContext(), mActive);
                                                UserPrefs.setAdId(SplashActivity.this.getApplicationContext(), mId);

                                                UserPrefs.setFirstInt(SplashActivity.this.getApplicationContext(), firstInt);
                                                UserPrefs.setSecondInt(SplashActivity.this.getApplicationContext(), secondInt);
                                                UserPrefs.setFirstNat(SplashActivity.this.getApplicationContext(), firstNat);
                                                UserPrefs.setSecondNat(SplashActivity.this.getApplicationContext(), secondNat);
                                                UserPrefs.setDontFirstInt(SplashActivity.this.getApplicationContext(), dontFirstInt);
                                                UserPrefs.setDontSecondInt(SplashActivity.this.getApplicationContext(), false);
                                                UserPrefs.setDontFirstNat(SplashActivity.this.getApplicationContext(), dontFirstNat);
                                                UserPrefs.setDontAao(SplashActivity.this.getApplicationContext(), dontAao);
                                                UserPrefs.setAlwaysOfferPlans(SplashActivity.this.getApplicationContext(), alwaysOfferPlans);
                                                // The server port is always kept as the automatic
                                                // choice, but it becomes the active port only when
                                                // the user has protocol selection on automatic.
                                                UserPrefs.setGhostPortAuto(SplashActivity.this.getApplicationContext(), port);
                                                if (UserPrefs.isProtocolAutomatic(SplashActivity.this.getApplicationContext()))
                                                    UserPrefs.setGhostPort(SplashActivity.this.getApplicationContext(), port);

                                                UserPrefs.setBeforeCheckTimeout(SplashActivity.this.getApplicationContext(), beforeActTimeout);
                                                UserPrefs.setAfterCheckTimeout(SplashActivity.this.getApplicationContext(), afterActTimeout);
                                                UserPrefs.setAfterCheckTimerTimeout(SplashActivity.this.getApplicationContext(), afterActTimerTimeout);
                                                UserPrefs.setLisetValue(SplashActivity.this.getApplicationContext(), liset);
                                                UserPrefs.setLivarValue(SplashActivity.this.getApplicationContext(), livar);
                                                UserPrefs.setHttp1Value(SplashActivity.this.getApplicationContext(), http1);
                                                UserPrefs.setCertValue(SplashActivity.this.getApplicationContext(), cert);
                                                UserPrefs.setNpoolValue(SplashActivity.this.getApplicationContext(), npool);
                                                UserPrefs.setExcepsString(SplashActivity.this.getApplicationContext(), exceps);
                                                UserPrefs.setNetworkPId(SplashActivity.this.getApplicationContext(), pubId);

                                                UserPrefs.setInEuOrGbOrUnknown(SplashActivity.this.getApplicationContext(), inEuOrGb);
                                                UserPrefs.setOvpnMaxConnectRetries(SplashActivity.this.getApplicationContext(), vals[0]);
                                                UserPrefs.setOvpnConnectRetries(SplashActivity.this.getApplicationContext(), vals[1]);
                                                UserPrefs.setOvpnMaxRetryTime(SplashActivity.this.getApplicationContext(), vals[2]);
                                                UserPrefs.setOvpnConnectionTimeout(SplashActivity.this.getApplicationContext(), vals[3]);
                                                UserPrefs.setProxyForVpn(SplashActivity.this.getApplicationContext(), proxyVpn);

                                                UserPrefs.setStuckTimerEnabled(SplashActivity.this.getApplicationContext(), isStuckTimerEnabled);
                                                UserPrefs.setStuckTimerDuration(SplashActivity.this.getApplicationContext(), stuckTimerDuration);
                                                UserPrefs.setAllowUpdateAnnouncements(SplashActivity.this.getApplicationContext(), allowUpdateAnnouncements);
                                                UserPrefs.setIrLand(SplashActivity.this.getApplicationContext(), irLand);
                                                UserPrefs.setWhetherShowStuckDialog(SplashActivity.this.getApplicationContext(), showStuckDialog);
                                                UserPrefs.setPremiumPanel(SplashActivity.this.getApplicationContext(), premiumPanel);
                                                UserPrefs.setFilock(SplashActivity.this.getApplicationContext(), filock);
                                                UserPrefs.setPetExD(SplashActivity.this.getApplicationContext(), expireDays);

                                                // If vblocks lists this build, groups are not
                                                // fetched and the flow switches to the app update
                                                // path instead of continuing.
                                                if (SplashActivity.this.isNotBlocked(vBlocks)) {
                                                    SplashActivity.this.fetchAndSaveGroups(new ResultCallback() {

                                                        private void showE040() {
                                                            SplashActivity.this.showErrorDialog("E040");
                                                        }

                                                        @Override
                                                        public void onFailure(Exception e) {
                                                            SplashActivity.this.runOnUiThread(() -> showE040());
                                                        }

                                                        @Override
                                                        public void onSuccess(Object data) {
                                                            SplashActivity.this.onConfigReady();
                                                        }

                                                    });
                                                } else {
                                                    SplashActivity.this.retryUpdateInfo();
                                                }
                                            } else {
                                                // A reply whose "m" is not ok is logged as an
                                                // endpoint error and shown as E032. A failed request
                                                // shows E030 through onFailure.
                                                EventLogger.logEndpointError(
                                                        SplashActivity.this.getApplicationContext(),
                                                        7004,
                                                        new Exception("Response is not ok"),
                                                        "config"
                                                );
                                                SplashActivity.this.runOnUiThread(() -> showE032());
                                            }
                                        } catch (JSONException e) {
                                            AppUtils.logDebug("DEVLOG_GET_CONF_FAIL", e.toString(), 7, false);
                                            EventLogger.logError(
                                                    SplashActivity.this.getApplicationContext(),
                                                    7002,
                                                    JSONObject.class.getCanonicalName(),
                                                    e
                                            );
                                            SplashActivity.this.runOnUiThread(() -> showE031());
                                        }
                                    }

                                });

                                // This runs right after fetchConfig is queued, not after it
                                // finishes, so it reads the flag from an earlier stored config. It
                                // is also skipped while the database, which proceed builds on a
                                // background thread, is still null.
                                if (AppState.database == null || AppState.announcements == null) {
                                    // ignored
                                } else if (UserPrefs.isAllowUpdateAnnouncements(SplashActivity.this.getApplicationContext())
                                        || UserPrefs.isFirstTimeLaunch(SplashActivity.this.getApplicationContext()))
                                    AppState.announcements.refresh();
                            } else
                                throw new Exception("result was not successfull");
                        } catch (Exception e) {
                            // Catches both the explicit throws above and JSON errors, logs them,
                            // and posts E021 to the UI thread.
                            EventLogger.logThrowable(SplashActivity.this.getApplicationContext(), 7999, e);
                            SplashActivity.this.runOnUiThread(() -> showE021());
                        }
                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        newQueue.stop();
                        SplashActivity.this.logStep("R2", "Error");
                        SplashActivity.this.logVolleyError(error, "getaccessbydevicetoken");
                        SplashActivity.this.showErrorDialog("E020");
                    }

                }) {

            @Override
            public byte[] getBody() {
                try {
                    return bodyJson == null ? null : bodyJson.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    EventLogger.logExceptionWithStack(SplashActivity.this, uee);
                    return null;
                }
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };

        AppUtils.logDebug(
                "DEVLOG_API_ACCTOK_TOKEN_RQ",
                "Called",
                7,
                false);
        // The retry policy has to be set before the request is added, because the queue may start
        // dispatching right away.
        newQueue.add(request.setRetryPolicy(
                AppUtils.getRetryPolicy()
        ));
        this.logStep("R2", "Request");
    }

    /**
     * True when any of the url, renew or offer extras is present and non-empty. onCreate then
     * handles that intent instead of starting the normal billing and config flow.
     */
    private boolean hasLaunchExtras() {
        return this.getIntent() != null && ((this.getIntent().getStringExtra("url") != null
                && !TextUtils.isEmpty(this.getIntent().getStringExtra("url")))
                || (this.getIntent().getStringExtra("renew") != null
                && !TextUtils.isEmpty(this.getIntent().getStringExtra("renew")))
                || (this.getIntent().getStringExtra("offer") != null
                && !TextUtils.isEmpty(this.getIntent().getStringExtra("offer"))));
    }

    // Entries are "country", "country_simcode" or "country_simcode_mccmnc"
    private boolean isGroupMatch(JSONArray sgCodes) {
        // Each entry is split on "_". Three parts must match the SIM ISO, the MCC, and MCC
        // followed by MNC. Two parts must match ISO and MCC. Any other count compares only the
        // first part with the ISO. Example: "xx_123_12345" matches ISO "XX", MCC "123", MNC "45",
        // since only the user values are lowercased. A JSON or null error ends the search as no
        // match, and an empty array gives false.
        try {
            String mncmccCode = UserPrefs.getSimMcc(this.getApplicationContext())
                    + UserPrefs.getSimMnc(this.getApplicationContext());

            for (int i = 0; i < sgCodes.length(); i++) {
                String code = sgCodes.getString(i);

                String[] codes = code.split("_");

                if (codes.length == 3) {
                    String sgCountry = codes[0];
                    String sgSimCodes = codes[1];
                    String sgMobileCodes = codes[2];

                    String userCountry = UserPrefs.getSimCountryIso(this.getApplicationContext());
                    String userSimCode = UserPrefs.getSimMcc(this.getApplicationContext());

                    if (!userCountry.isEmpty() && !userSimCode.isEmpty() && !mncmccCode.isEmpty()) {
                        if (userCountry.toLowerCase().equals(sgCountry)
                                && userSimCode.toLowerCase().equals(sgSimCodes)
                                && mncmccCode.equals(sgMobileCodes))
                            return true;
                    }
                } else if (codes.length == 2) {
                    String sgCountry = codes[0];
                    String sgSimCodes = codes[1];

                    String userCountry = UserPrefs.getSimCountryIso(this.getApplicationContext());
                    String userSimCode = UserPrefs.getSimMcc(this.getApplicationContext());

                    if (!userCountry.isEmpty() && !userSimCode.isEmpty()) {
                        if (userCountry.toLowerCase().equals(sgCountry)
                                && userSimCode.toLowerCase().equals(sgSimCodes))
                            return true;
                    }
                } else {
                    String sgCountry = codes[0];
                    String userCountry = UserPrefs.getSimCountryIso(this.getApplicationContext());
                    if (!userCountry.isEmpty()
                            && userCountry.toLowerCase().equals(sgCountry))
                        return true;
                }

            }
        } catch (Exception ignored) {
            // ignored
        }

        return false;
    }

    /**
     * Collects device and carrier details, replaces null values with empty strings and stores them
     * in prefs. It then registers the device and, once the registration token is stored, calls
     * requestAccessToken with this body plus that token. A failed registration shows E010, failing
     * to add the token shows E011, and an exception while building the body shows E190.
     */
    private void sendDeviceRegistration() {
        String ghostId = UserPrefs
                .getGhostId(this.getApplicationContext());

        String fbToken = UserPrefs
                .getFbToken(this.getApplicationContext());

        String deviceName = DeviceInfo
                .getDeviceName();

        String deviceId = UserPrefs
                .getAndroidDeviceId(this.getApplicationContext());

        String osVersion = DeviceInfo
                .getSdkVersion();

        // The same literal 187 is what isNotBlocked looks for in the config's vblocks list.
        int appVersion = Integer.parseInt(String
                .valueOf(187));

        String timezone = DeviceInfo
                .getTimeZoneId();

        String isoCode = DeviceInfo
                .getSimCountryCode(this.getApplicationContext());

        String mncStr = CarrierInfo
                .getCarrierMnc(this.getApplicationContext());

        int mnc = mncStr == null ? 0 : Integer.parseInt(mncStr);

        String mccStr = CarrierInfo
                .getCarrierMcc(this.getApplicationContext());

        int mcc = mccStr == null ? 0 : Integer.parseInt(mccStr);

        String carrier = CarrierInfo
                .getDataOperatorName(this.getApplicationContext());

        String conType = DeviceInfo
                .getNetworkType(this.getApplicationContext());

        AppUtils.logDebug(
                "DEVLOG_CREDENTIALS",
                carrier,
                7,
                false
        );

        if (fbToken == null)
            fbToken = "";

        // An empty stored device id is replaced by one read straight from DeviceInfo, and that
        // value is written back below.
        if ("".equals(deviceId))
            deviceId = DeviceInfo.getAndroidDeviceId(this.getApplicationContext());

        if (timezone == null)
            timezone = "";

        if (isoCode == null)
            isoCode = "";

        // A missing carrier code is stored as an empty string but sent as 0, so the server sees a
        // number either way.
        if (mccStr == null) {
            mccStr = "";
            mcc = 0;
        }

        if (mncStr == null) {
            mncStr = "";
            mnc = 0;
        }

        if (carrier == null)
            carrier = "";

        if (conType == null)
            conType = "";

        UserPrefs.setGhostId(this.getApplicationContext(), ghostId);
        UserPrefs.setFbToken(this.getApplicationContext(), fbToken);
        UserPrefs.setAndroidDeviceId(this.getApplicationContext(), deviceId);
        UserPrefs.setTimeZone(this.getApplicationContext(), timezone);
        UserPrefs.setSimMcc(this.getApplicationContext(), mccStr);
        UserPrefs.setSimMnc(this.getApplicationContext(), mncStr);
        UserPrefs.setSimCountryIso(this.getApplicationContext(), isoCode);
        UserPrefs.setConnectionCarrier(this.getApplicationContext(), carrier);
        UserPrefs.setConnectionType(this.getApplicationContext(), conType);

        try {
            JSONObject jobj = new JSONObject();

            jobj.put("userId", ghostId);
            jobj.put("deviceName", deviceName);
            jobj.put("deviceType", "Phone");
            jobj.put("ip", "");
            jobj.put("OSType", "android");
            jobj.put("OSVersion", osVersion);
            jobj.put("appVersion", appVersion);
            jobj.put("appId", 16);
            jobj.put("timeZone", timezone);
            jobj.put("simISO", isoCode);

            jobj.put("deviceId", deviceId);

            // Marks the request as entitled (1) or free (0) based on the entitlement flag at the
            // time the body is built.
            if (UserPrefs.isEnti(this.getApplicationContext()))
                jobj.put("serviceType", 1);
            else
                jobj.put("serviceType", 0);

            jobj.put("mcc", mcc);
            jobj.put("mnc", mnc);

            jobj.put("connectionType", conType);
            jobj.put("carrier", carrier);

            ResultCallback callback = new ResultCallback() {

                private void showE010() {
                    SplashActivity.this.showErrorDialog("E010");
                }

                private void showE011() {
                    SplashActivity.this.showErrorDialog("E011");
                }

                @Override
                public void onFailure(Exception e) {
                    SplashActivity.this.runOnUiThread(() -> showE010());
                }

                @Override
                public void onSuccess(Object data) {
                    // The token is read back from prefs because requestDeviceRegistration stores
                    // it there and passes null to onSuccess.
                    String deviceToken = UserPrefs
                            .getRegistrationToken(SplashActivity.this.getApplicationContext());

                    try {
                        jobj.put("deviceToken", deviceToken);
                        SplashActivity.this.requestAccessToken(jobj.toString());
                    } catch (JSONException e) {
                        EventLogger.logError(
                                SplashActivity.this.getApplicationContext(),
                                7001,
                                JSONObject.class.getCanonicalName(),
                                e
                        );
                        SplashActivity.this.runOnUiThread(() -> showE011());
                    }
                }

            };

            this.requestDeviceRegistration(callback);
        } catch (Exception e) {
            // Any exception still ends in E190; only JSON errors are also logged with the JSON
            // error code.
            if (e instanceof JSONException)
                EventLogger.logError(
                        this.getApplicationContext(),
                        7001,
                        JSONObject.class.getCanonicalName(),
                        e
                );

            this.runOnUiThread(this::showErrorE190);
        }
    }

    /**
     * Posts AppUtils.buildDeviceJson, which is not the body built in sendDeviceRegistration, to
     * the registerdevice endpoint. On an ok reply it stores d.token as the registration token and
     * signals success with no data. Non-ok replies, JSON errors and network errors all reach
     * callback.onFailure, and the steps are recorded as R1.
     */
    private void requestDeviceRegistration(ResultCallback callback) {
        try {
            String bodyJson = AppUtils.buildDeviceJson(this.getApplicationContext());
            TlsHttpStack tlsStack = AppUtils.createTls13SocketFactory();
            RequestQueue newQueue = tlsStack != null
                    ? Volley.newRequestQueue(this, tlsStack)
                    : Volley.newRequestQueue(this);
            String url = AppUtils.getDeviceId(
                    this.getApplicationContext()) + "/access/registerdevice";
            Request request = new StringRequest(
                    Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            newQueue.stop();
                            this.parseRegistration(response);
                        }

                        public void parseRegistration(String response) {
                            AppUtils.logDebug("DEVLOG_API_REGIS_TOKEN_RS",
                                    "Called ", 7, false);
                            try {
                                JSONObject jobj = new JSONObject(response);
                                // A reply without "m" throws JSONException and is treated like a
                                // parse failure, not as a status that is not ok.
                                if (jobj.getString("m").toLowerCase().equals("ok")) {
                                    SplashActivity.this.logStep("R1", "Response");
                                    String token = jobj.getJSONObject("d").getString("token");
                                    AppUtils.logDebug("DEVLOG_REG_TOKEN_VAL", "Received", 2, false);
                                    UserPrefs.setRegistrationToken(SplashActivity.this.getApplicationContext(), token);
                                    callback.onSuccess(null);
                                } else {
                                    Exception e = new Exception("Response was not ok.");
                                    EventLogger.logEndpointError(
                                            SplashActivity.this.getApplicationContext(),
                                            7004,
                                            e,
                                            "registerdevice"
                                    );
                                    callback.onFailure(e);
                                }
                            } catch (JSONException e) {
                                EventLogger.logError(
                                        SplashActivity.this.getApplicationContext(),
                                        7002,
                                        JSONObject.class.getCanonicalName(), e);
                                callback.onFailure(e);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            newQueue.stop();
                            SplashActivity.this.logStep("R1", "Error");
                            SplashActivity.this.logVolleyError(error, "getaccessbydevicetoken");
                            callback.onFailure(new Exception(error.toString()));
                        }
                    }) {

                @Override
                public byte[] getBody() {
                    try {
                        return bodyJson == null ? null : bodyJson.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        EventLogger.logExceptionWithStack(SplashActivity.this, uee);
                        return null;
                    }
                }

                @Override
                public Map getHeaders() {
                    Map headers = new HashMap();
                    headers.put("Content-Type", "application/json");
                    return headers;
                }

            };

            AppUtils.logDebug("DEVLOG_API_REGIS_TOKEN_RQ", "Called", 7, false);
            newQueue.add(request.setRetryPolicy(
                    AppUtils.getRetryPolicy()
            ));
            this.logStep("R1", "Request");
        } catch (JSONException e) {
            // Thrown when buildDeviceJson cannot build the body. The request is then never sent.
            callback.onFailure(e);
        }
    }

    /**
     * Runs when a stored token has already been validated: it skips registration and the
     * access-token request and goes straight to the config. It parses the config exactly as
     * requestAccessToken does, but with its own codes: E060 for a failed request, E061 for a parse
     * error, E062 for a status that is not ok and E063 for a failed group step.
     */
    private void loadConfig(ResultCallback callback) {
        this.fetchConfig(new ResultCallback() {

            private void showE060() {
                SplashActivity.this.showErrorDialog("E060");
            }

            private void showE062() {
                SplashActivity.this.showErrorDialog("E062");
            }

            private void showE061() {
                SplashActivity.this.showErrorDialog("E061");
            }

            @Override
            public void onFailure(Exception e) {
                AppUtils.logDebug("DEVLOG_GET_CONF_FAIL", e.toString(), 7, false);
                SplashActivity.this.runOnUiThread(() -> showE060());
            }

            @Override
            public void onSuccess(Object data) {
                this.parseConfig((String) data);
            }

            // The same required and optional keys and defaults apply as in requestAccessToken's
            // parser. A missing required key leaves all earlier prefs untouched, because nothing
            // is written until every key has been read.
            public void parseConfig(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    String status = jobj.getString("m");
                    if (status != null && status.toLowerCase().equals("ok")) {
                        jobj = new JSONObject(jobj.getString("d"));

                        boolean mActive = jobj.getBoolean("mActive");
                        String mId = jobj.getString("mId");
                        boolean beforeActMethod = jobj.getBoolean("beforeActMethod");
                        String firstInt = jobj.getString("firstInt");
                        String secondInt = jobj.getString("secondInt");
                        String firstNat = jobj.getString("firstNat");
                        String secondNat = jobj.getString("secondNat");
                        boolean dontFirstInt;
                        try {
                            dontFirstInt = jobj.getBoolean("dontFirstInt");
                        } catch (Exception e2) {
                            dontFirstInt = false;
                        }

                        boolean dontFirstNat;
                        try {
                            dontFirstNat = jobj.getBoolean("dontFirstNat");
                        } catch (Exception e) {
                            dontFirstNat = false;
                        }

                        boolean dontAao;
                        try {
                            dontAao = jobj.getBoolean("dontAAO");
                        } catch (Exception e) {
                            dontAao = false;
                        }

                        boolean alwaysOfferPlans;
                        try {
                            alwaysOfferPlans = jobj.getBoolean("alwaysOfferPlans");
                        } catch (Exception e) {
                            alwaysOfferPlans = false;
                        }

                        String port = jobj.getString("port");
                        String vBlocks = jobj.getString("vblocks");

                        // Per-country protocol override of the configured port
                        try {
                            JSONObject countriesObj = jobj.getJSONObject("protsForCountries");
                            JSONArray v2rays = countriesObj.getJSONArray("ghost_v2ray");
                            JSONArray oudps = countriesObj.getJSONArray("ghost_oudp");
                            JSONArray otcps = countriesObj.getJSONArray("ghost_otcp");
                            boolean match1 = SplashActivity.this.isGroupMatch(oudps);
                            boolean match4 = SplashActivity.this.isGroupMatch(otcps);
                            if (SplashActivity.this.isGroupMatch(v2rays))
                                port = "ghost_v2ray";
                            else if (match4)
                                port = "ghost_otcp";
                            else if (match1)
                                port = "ghost_oudp";
                        } catch (Exception ignored) {
                            // ignored
                        }

                        boolean allowUpdateAnnouncements;
                        try {
                            allowUpdateAnnouncements = jobj.getBoolean("allowUpdateAnnouncements");
                        } catch (Exception e) {
                            allowUpdateAnnouncements = false;
                        }

                        int beforeActTimeout = jobj.getInt("beforeActTimeout");
                        int afterActTimeout = jobj.getInt("afterActTimeout");
                        int afterActTimerTimeout = jobj.getInt("afterActTimerTimeout");

                        boolean liset = jobj.getBoolean("liset");
                        int livar = jobj.getInt("livar");
                        boolean http1 = jobj.getBoolean("http1");
                        boolean cert = jobj.getBoolean("cert");
                        boolean npool = jobj.getBoolean("npool");
                        String exceps = jobj.getString("exceps");
                        String pubId = jobj.getString("pubId");
                        boolean proxyVpn = jobj.getBoolean("setProxyForVPN");

                        boolean inEuOrGb = AppUtils.isEuCountry(UserPrefs.getSimCountryIso(SplashActivity.this.getApplicationContext()));

                        String ovpnCred = "1,1,1,1";
                        String[] vals = ovpnCred.split(",");
                        boolean isStuckTimerEnabled = jobj.getBoolean("isStuckTimerEnabled");
                        int stuckTimerDuration = jobj.getInt("stuckTimerDuration");

                        boolean useXrayChooser = false;
                        int timeMultiplierPerConfig = 5000;
                        int checkTimes = 3;
                        int firstCheckTime = 1;
                        int eachRoundWaitingTime = 1 * 60000;
                        try {
                            useXrayChooser = jobj.getBoolean("useXrayChooser");
                            timeMultiplierPerConfig = jobj.getInt("timeMultiplierPerConfig");
                            checkTimes = jobj.getInt("checkTimes");
                            firstCheckTime = jobj.getInt("firstCheckTime");
                            eachRoundWaitingTime = jobj.getInt("eachRoundWaitingTime");
                        } catch (Exception ignored) {
                            // ignored
                        }

                        String irLand = "";
                        try {
                            irLand = jobj.getString("irLandingPage_v171");
                        } catch (Exception ignored) {
                            // ignored
                        }

                        boolean showStuckDialog;
                        try {
                            showStuckDialog = jobj.getBoolean("showStuckDialog");
                        } catch (Exception e) {
                            showStuckDialog = false;
                        }

                        String premiumPanel = UserPrefs.getPremiumPanel(SplashActivity.this.getApplicationContext());
                        try {
                            premiumPanel = jobj.getString("premiumPanel");
                        } catch (Exception ignored) {
                            // ignored
                        }

                        boolean filock;
                        try {
                            filock = jobj.getBoolean("filock");
                        } catch (Exception e) {
                            filock = false;
                        }

                        int expireDays = 3;
                        try {
                            expireDays = jobj.getInt("p_test_expire_days_v170");
                        } catch (Exception ignored) {
                            // ignored
                        }

                        boolean canSetSmart = false;
                        try {
                            canSetSmart = jobj.getBoolean("can_set_smart");
                        } catch (Exception e) {
                            // ignored
                        }

                        UserPrefs.setCanSetSmartConnection(SplashActivity.this.getApplicationContext(), canSetSmart);
                        if (!canSetSmart)
                            UserPrefs.setUseXrayChooser(SplashActivity.this.getApplicationContext(), useXrayChooser);
                        UserPrefs.setTimeMultiplierPerConfig(SplashActivity.this.getApplicationContext(), timeMultiplierPerConfig);
                        UserPrefs.setXrayChooserCheckTimes(SplashActivity.this.getApplicationContext(), checkTimes);
                        UserPrefs.setXrayChooserFirstCheckTime(SplashActivity.this.getApplicationContext(), firstCheckTime);
                        UserPrefs.setXrayChooserEachRoundWaitingTime(SplashActivity.this.getApplicationContext(), eachRoundWaitingTime);

                        UserPrefs.setBeforeActMethod(SplashActivity.this.getApplicationContext(), beforeActMethod);
                        UserPrefs.setAdsActive(SplashActivity.this.getApplicationContext(), mActive);
                        UserPrefs.setAdId(SplashActivity.this.getApplicationContext(), mId);

                        UserPrefs.setFirstInt(SplashActivity.this.getApplicationContext(), firstInt);
                        UserPrefs.setSecondInt(SplashActivity.this.getApplicationContext(), secondInt);
                        UserPrefs.setFirstNat(SplashActivity.this.getApplicationContext(), firstNat);
                        UserPrefs.setSecondNat(SplashActivity.this.getApplicationContext(), secondNat);
                        UserPrefs.setDontFirstInt(SplashActivity.this.getApplicationContext(), dontFirstInt);
                        UserPrefs.setDontSecondInt(SplashActivity.this.getApplicationContext(), false);
                        UserPrefs.setDontFirstNat(SplashActivity.this.getApplicationContext(), dontFirstNat);
                        UserPrefs.setDontAao(SplashActivity.this.getApplicationContext(), dontAao);
                        UserPrefs.setAlwaysOfferPlans(SplashActivity.this.getApplicationContext(), alwaysOfferPlans);
                        UserPrefs.setGhostPortAuto(SplashActivity.this.getApplicationContext(), port);
                        if (UserPrefs.isProtocolAutomatic(SplashActivity.this.getApplicationContext()))
                            UserPrefs.setGhostPort(SplashActivity.this.getApplicationContext(), port);

                        UserPrefs.setBeforeCheckTimeout(SplashActivity.this.getApplicationContext(), beforeActTimeout);
                        UserPrefs.setAfterCheckTimeout(SplashActivity.this.getApplicationContext(), afterActTimeout);
                        UserPrefs.setAfterCheckTimerTimeout(SplashActivity.this.getApplicationContext(), afterActTimerTimeout);
                        UserPrefs.setLisetValue(SplashActivity.this.getApplicationContext(), liset);
                        UserPrefs.setLivarValue(SplashActivity.this.getApplicationContext(), livar);
                        UserPrefs.setHttp1Value(SplashActivity.this.getApplicationContext(), http1);
                        UserPrefs.setCertValue(SplashActivity.this.getApplicationContext(), cert);
                        UserPrefs.setNpoolValue(SplashActivity.this.getApplicationContext(), npool);
                        UserPrefs.setExcepsString(SplashActivity.this.getApplicationContext(), exceps);
                        UserPrefs.setNetworkPId(SplashActivity.this.getApplicationContext(), pubId);

                        UserPrefs.setInEuOrGbOrUnknown(SplashActivity.this.getApplicationContext(), inEuOrGb);
                        UserPrefs.setOvpnMaxConnectRetries(SplashActivity.this.getApplicationContext(), vals[0]);
                        UserPrefs.setOvpnConnectRetries(SplashActivity.this.getApplicationContext(), vals[1]);
                        UserPrefs.setOvpnMaxRetryTime(SplashActivity.this.getApplicationContext(), vals[2]);
                        UserPrefs.setOvpnConnectionTimeout(SplashActivity.this.getApplicationContext(), vals[3]);
                        UserPrefs.setProxyForVpn(SplashActivity.this.getApplicationContext(), proxyVpn);

                        UserPrefs.setStuckTimerEnabled(SplashActivity.this.getApplicationContext(), isStuckTimerEnabled);
                        UserPrefs.setStuckTimerDuration(SplashActivity.this.getApplicationContext(), stuckTimerDuration);
                        UserPrefs.setAllowUpdateAnnouncements(SplashActivity.this.getApplicationContext(), allowUpdateAnnouncements);
                        UserPrefs.setIrLand(SplashActivity.this.getApplicationContext(), irLand);
                        UserPrefs.setWhetherShowStuckDialog(SplashActivity.this.getApplicationContext(), showStuckDialog);
                        UserPrefs.setPremiumPanel(SplashActivity.this.getApplicationContext(), premiumPanel);
                        UserPrefs.setFilock(SplashActivity.this.getApplicationContext(), filock);
                        UserPrefs.setPetExD(SplashActivity.this.getApplicationContext(), expireDays);

                        // A blocked build leads to the update prompt instead of the group fetch,
                        // as in the access-token path.
                        if (SplashActivity.this.isNotBlocked(vBlocks)) {
                            SplashActivity.this.fetchAndSaveGroups(new ResultCallback() {

                                private void showE063() {
                                    SplashActivity.this.showErrorDialog("E063");
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    SplashActivity.this.runOnUiThread(() -> showE063());
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    SplashActivity.this.onConfigReady();
                                }

                            });
                        } else {
                            SplashActivity.this.retryUpdateInfo();
                        }
                    } else {
                        EventLogger.logEndpointError(
                                SplashActivity.this.getApplicationContext(),
                                7004,
                                new Exception("Response is not ok"),
                                "config"
                        );
                        SplashActivity.this.runOnUiThread(() -> showE062());
                    }
                } catch (JSONException e) {
                    AppUtils.logDebug("DEVLOG_GET_CONF_FAIL", e.toString(), 7, false);
                    EventLogger.logError(
                            SplashActivity.this.getApplicationContext(),
                            7002,
                            JSONObject.class.getCanonicalName(),
                            e
                    );
                    SplashActivity.this.runOnUiThread(() -> showE061());
                }
            }

        });
        // Runs as soon as the config request is queued, so the allow flag checked here is the one
        // an earlier config stored.
        if (AppState.database == null || AppState.announcements == null) {
            // ignored
        } else if (UserPrefs.isAllowUpdateAnnouncements(this.getApplicationContext())
                || UserPrefs.isFirstTimeLaunch(this.getApplicationContext()))
            AppState.announcements.refresh();
    }

    /**
     * Posts {"appId":16} to the config endpoint and passes the raw reply string to callback
     * without reading it. The caller's parser checks the status. A null reply fails with a logged
     * endpoint error, and steps are recorded as R3.
     */
    private void fetchConfig(ResultCallback callback) {
        try {
            JSONObject jobj = new JSONObject();

            jobj.put("appId", 16);

            String body = jobj.toString();

            TlsHttpStack tlsStack = AppUtils.createTls13SocketFactory();
            RequestQueue newQueue = tlsStack != null
                    ? Volley.newRequestQueue(this, tlsStack)
                    : Volley.newRequestQueue(this);
            String url = AppUtils.getDeviceId(this.getApplicationContext()) + "/config/get";
            Request req = new StringRequest(
                    Request.Method.POST,
                    url,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            newQueue.stop();
                            this.parseResponse(response);
                        }

                        public void parseResponse(String response) {
                            AppUtils.logDebug("DEVLOG_API_CONFIG_RS", "Called ", 7, false);
                            if (response != null) {
                                SplashActivity.this.logStep("R3", "Response");
                                callback.onSuccess(response);
                            } else {
                                EventLogger.logEndpointError(
                                        SplashActivity.this.getApplicationContext(),
                                        7005,
                                        new Exception("Null response"),
                                        "config"
                                );
                                callback.onFailure(new Exception("getTheConfig() response is not status code of 200"));
                            }
                        }

                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            newQueue.stop();
                            SplashActivity.this.logStep("R3", "Error");
                            SplashActivity.this.logVolleyError(error, "config");
                            callback.onFailure(new Exception(error.toString()));
                        }

                    }) {

                @Override
                public byte[] getBody() {
                    try {
                        return body == null ? null : body.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        EventLogger.logExceptionWithStack(SplashActivity.this, uee);
                        return null;
                    }
                }

                @Override
                public Map getHeaders() {
                    Map headers = new HashMap();
                    headers.put("Content-Type", "application/json");

                    String accessToken = UserPrefs
                            .getAccessToken(SplashActivity.this.getApplicationContext());

                    if (!accessToken.equals(""))
                        headers.put("Authorization", "Bearer " + accessToken);

                    return headers;
                }

            };

            AppUtils.logDebug("DEVLOG_API_CONFIG_RQ", "Called", 7, false);
            newQueue.add(req.setRetryPolicy(
                    AppUtils.getRetryPolicy()
            ));
            this.logStep("R3", "Request");
        } catch (JSONException e) {
            EventLogger.logError(
                    this.getApplicationContext(),
                    7001,
                    JSONObject.class.getCanonicalName(),
                    e
            );
            callback.onFailure(e);
        }
    }

    /**
     * Gets the server groups with a GET request that carries the same optional bearer header as
     * fetchConfig. Only an ok status with a non-empty "d" array succeeds, and that JSONArray is
     * handed to callback. An empty list, a status that is not ok and a parse error each fail with
     * a different log code.
     */
    private void fetchServerGroups(ResultCallback callback) {
        TlsHttpStack tlsStack = AppUtils.createTls13SocketFactory();
        RequestQueue newQueue = tlsStack != null
                ? Volley.newRequestQueue(this, tlsStack)
                : Volley.newRequestQueue(this);
        String url = AppUtils.getDeviceId(this.getApplicationContext()) + "/servers/getgroups";
        Request req = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        newQueue.stop();
                        this.parseGroups(response);
                    }

                    public void parseGroups(String response) {
                        AppUtils.logDebug("DEVLOG_API_GET_GPS_RS", "Called ", 7, false);
                        try {
                            JSONObject jobj = new JSONObject(response);
                            String status = jobj.getString("m");
                            if (status.toLowerCase().equals("ok")) {
                                SplashActivity.this.logStep("R4", "Response");
                                JSONArray groups = jobj.getJSONArray("d");
                                if (groups != null && groups.length() != 0) {
                                    callback.onSuccess(groups);
                                } else {
                                    Exception e = new Exception("json array is empty");
                                    EventLogger.logEndpointError(
                                            SplashActivity.this.getApplicationContext(),
                                            7006,
                                            e,
                                            "getgroups"
                                    );
                                    callback.onFailure(e);
                                }
                            } else {
                                Exception e = new Exception("response was not ok");
                                EventLogger.logEndpointError(
                                        SplashActivity.this.getApplicationContext(),
                                        7004,
                                        e,
                                        "getgroups"
                                );
                                callback.onFailure(e);
                            }
                        } catch (JSONException e) {
                            EventLogger.logError(
                                    SplashActivity.this.getApplicationContext(),
                                    7002,
                                    JSONObject.class.getCanonicalName(),
                                    e
                            );
                            callback.onFailure(e);
                        }
                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        newQueue.stop();
                        SplashActivity.this.logStep("R4", "Error");
                        SplashActivity.this.logVolleyError(error, "getgroups");
                        callback.onFailure(new Exception(error.toString()));
                    }

                }) {

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json");

                String accessToken = UserPrefs
                        .getAccessToken(SplashActivity.this.getApplicationContext());

                if (!accessToken.equals(""))
                    headers.put("Authorization", "Bearer " + accessToken);

                return headers;
            }

        };

        AppUtils.logDebug("DEVLOG_API_GET_GPS_RQ", "Called", 7, false);
        newQueue.add(req.setRetryPolicy(
                AppUtils.getRetryPolicy()
        ));
        this.logStep("R4", "Request");
    }

    /**
     * The free path for a device that already holds a registration token. It builds the
     * access-token body with that stored token and calls requestAccessToken directly, without
     * registering again. Unlike sendDeviceRegistration it stores only the values that are not
     * null, and an empty connection type is not stored.
     */
    private void sendDeviceInfo() {
        try {
            String ghostId = UserPrefs
                    .getGhostId(this.getApplicationContext());

            UserPrefs
                    .getFbToken(this.getApplicationContext());

            String deviceToken = UserPrefs
                    .getRegistrationToken(this.getApplicationContext());

            String deviceName = DeviceInfo
                    .getDeviceName();

            String deviceId = UserPrefs
                    .getAndroidDeviceId(this.getApplicationContext());
            String osVersion = DeviceInfo
                    .getSdkVersion();

            int appVersion = Integer.parseInt(String
                    .valueOf(187));
            String timezone = DeviceInfo.getTimeZoneId();
            String isoCode = DeviceInfo.getSimCountryCode(this.getApplicationContext());
            String mncStr = CarrierInfo.getCarrierMnc(this.getApplicationContext());
            // These number parses are inside the try, so a carrier code that is not numeric ends
            // in E050 instead of escaping the method.
            int mnc = mncStr == null ? 0 : Integer.parseInt(mncStr);
            String mccStr = CarrierInfo.getCarrierMcc(this.getApplicationContext());
            int mcc = mccStr == null ? 0 : Integer.parseInt(mccStr);
            String carrier = CarrierInfo.getDataOperatorName(this.getApplicationContext());
            String conType = DeviceInfo.getNetworkType(this.getApplicationContext());

            JSONObject jobj = new JSONObject();
            jobj.put("userId", ghostId);
            jobj.put("deviceName", deviceName);
            jobj.put("deviceType", "Phone");
            jobj.put("ip", "");

            jobj.put("deviceToken", deviceToken);

            jobj.put("OSType", "android");
            jobj.put("OSVersion", osVersion);
            jobj.put("appVersion", appVersion);
            jobj.put("appId", 16);

            jobj.put("deviceId", deviceId);

            if (UserPrefs.isEnti(this.getApplicationContext()))
                jobj.put("serviceType", 1);
            else
                jobj.put("serviceType", 0);

            if (timezone != null) {
                UserPrefs.setTimeZone(this.getApplicationContext(), timezone);
                jobj.put("timeZone", timezone);
            } else
                jobj.put("timeZone", "");

            if (isoCode != null) {
                UserPrefs.setSimCountryIso(this.getApplicationContext(), isoCode);
                jobj.put("simISO", isoCode);
            } else
                jobj.put("simISO", "");

            if (mncStr != null)
                UserPrefs.setSimMnc(this.getApplicationContext(), mncStr);

            if (mccStr != null)
                UserPrefs.setSimMcc(this.getApplicationContext(), mccStr);

            jobj.put("mcc", mcc);
            jobj.put("mnc", mnc);

            if (conType != null && !conType.equals("")) {
                UserPrefs.setConnectionType(this.getApplicationContext(), conType);
                jobj.put("connectionType", conType);
            } else
                jobj.put("connectionType", "");

            if (carrier != null) {
                UserPrefs.setConnectionCarrier(this.getApplicationContext(), carrier);
                jobj.put("carrier", carrier);
            } else
                jobj.put("carrier", "");

            this.requestAccessToken(jobj.toString());
        } catch (Exception e) {
            EventLogger.logError(
                    this.getApplicationContext(),
                    7001,
                    JSONObject.class.getCanonicalName(),
                    e
            );
            this.runOnUiThread(this::showErrorE050);
        }
    }

    /**
     * Used only for offer launches. A first launch goes to the onboarding steps screen and every
     * other launch to the main screen, without the server-rotation check in startNextActivity.
     */
    private Intent buildNextIntent() {
        return UserPrefs.isFirstTimeLaunch(this.getApplicationContext())
                ? new Intent(this, StepsActivity.class)
                : new Intent(this, GhostMain.class);
    }

    private void openRenewPanel() {
        this.startActivity(AppUtils.getPanelIntent(this.getApplicationContext()));
    }

    /**
     * Acknowledges unacknowledged purchases one at a time, each acknowledgement callback moving on
     * to the next index. Example with two items: ack 0, then ack 1, then index 2 is past the end,
     * so item is null and callback fires. The 2 s timer fires callback instead if the acks are
     * slower, and purchaseTimerFired keeps the later finish from firing it again.
     */
    private void consumePurchases(ResultCallback callback,
                                  final List<PurchaseItem> purchases, final int index) {
        if (this.purchaseTimer == null) {
            // Created only when the field is null, so the recursive calls reuse the timer that is
            // already running instead of restarting the 2 s limit.
            this.purchaseTimer = new CountDownTimer(2000, 100) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // ignored
                }

                @Override
                public void onFinish() {
                    if (!SplashActivity.this.purchaseTimerFired) {
                        SplashActivity.this.purchaseTimerFired = true;
                        callback.onSuccess(null);
                    }
                }
            };
            this.purchaseTimer.start();
        }
        PurchaseItem item = index < purchases.size() ? purchases.get(index) : null;
        // Finding the end of the list, or an item already acknowledged, finishes the chain and
        // reports success.
        if (item == null || item.isAcknowledged()) {
            if (!this.purchaseTimerFired) {
                this.purchaseTimerFired = true;
                callback.onSuccess(null);
            }
        } else {
            Purchase pur = item.getPurchase();
            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(pur.getPurchaseToken())
                    .build();
            this.billingClient
                    .acknowledgePurchase(acknowledgeParams, dr -> {
                        item.setAcknowledged(true);
                        int next = index + 1;
                        SplashActivity.this.consumePurchases(callback, purchases, next);

                    });
        }
    }

    /**
     * Each extra is checked on its own, so an intent carrying more than one of them triggers more
     * than one action. A renew extra restarts this screen as the root of a new task, clearing the
     * old stack. A url extra opens the link and closes the screen. An offer extra goes to the next
     * screen for users without entitlement, while entitled users run the billing check.
     */
    private void handleLaunchIntent() {
        if (this.getIntent().getStringExtra("renew") != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.finish();
        }

        if (this.getIntent().getStringExtra("url") != null) {
            this.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(this.getIntent().getStringExtra("url"))));
            this.finish();
        }

        if (this.getIntent().getStringExtra("offer") != null) {
            if (!UserPrefs.isEnti(this.getApplicationContext())) {
                this.startNextActivity();
            } else {
                this.startBillingFlow();
            }
        }
    }

    /**
     * Works out entitlement from the subscription list that the query returned. Only purchases in
     * state 1 (purchased) count. A pro product marks the user pro and stores the purchase token,
     * encrypted by RectangleaHelper or raw if encryption throws. Remove-ads sets its own flag.
     * Every product of a purchase that is not yet acknowledged adds one entry to newPurchases.
     */
    private void handlePurchases(List<Purchase> purchases) {
        boolean hasEntitlement = false;
        boolean hasGhostPro = false;
        boolean hasRemoveAds = false;
        List<PurchaseItem> newPurchases = new ArrayList<>();
        if (purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == 1) {
                    ArrayList<String> products = purchase.getSkus();
                    for (String product : products) {
                        switch (product) {
                            case "green_pro_one":
                            case "green_pro_1_month_offer":
                            case "green_pro_3_month":
                            case "green_pro_1_year_offer":
                            case "green_pro_6_month_offer":
                            case "green_pro_6_month":
                            case "green_pro_1_year":
                                hasGhostPro = true;

                                try {
                                    String origId = RectangleaHelper.encrypt(purchase.getPurchaseToken());
                                    UserPrefs.setGtokenId(this.getApplicationContext(), origId);
                                } catch (UnsupportedEncodingException e) {
                                    UserPrefs.setGtokenId(this.getApplicationContext(), purchase.getPurchaseToken());
                                    e.printStackTrace();
                                } catch (IllegalBlockSizeException e) {
                                    UserPrefs.setGtokenId(this.getApplicationContext(), purchase.getPurchaseToken());
                                    e.printStackTrace();
                                } catch (InvalidKeyException e) {
                                    UserPrefs.setGtokenId(this.getApplicationContext(), purchase.getPurchaseToken());
                                    e.printStackTrace();
                                } catch (BadPaddingException e) {
                                    UserPrefs.setGtokenId(this.getApplicationContext(), purchase.getPurchaseToken());
                                    e.printStackTrace();
                                } catch (NoSuchAlgorithmException e) {
                                    UserPrefs.setGtokenId(this.getApplicationContext(), purchase.getPurchaseToken());
                                    e.printStackTrace();
                                } catch (NoSuchPaddingException e) {
                                    UserPrefs.setGtokenId(this.getApplicationContext(), purchase.getPurchaseToken());
                                    e.printStackTrace();
                                }

                                UserPrefs.setGtokenized(this.getApplicationContext(), true);
                                break;
                            case "green_remove_ads":
                                hasRemoveAds = true;
                                break;
                        }

                        if (!purchase.isAcknowledged())
                            newPurchases.add(new PurchaseItem(purchase, false));
                    }
                    // Any purchased subscription sets this, even one with unknown product ids.
                    // That case ends in resetConsentAndDelay, like having no subscription.
                    hasEntitlement = true;
                }
            }
        }

        // Example: one unacknowledged "green_pro_3_month" purchase gives hasGhostPro true and one
        // entry in newPurchases. It is acknowledged first, then enableAndProceed runs. Already
        // acknowledged purchases skip the chain and proceed at once.
        if (hasEntitlement) {
            if (!newPurchases.isEmpty()) {
                final boolean hasGhostPro2 = hasGhostPro;
                final boolean hasRemoveAds2 = hasRemoveAds;

                this.consumePurchases(new ResultCallback() {

                    @Override
                    public void onFailure(Exception e) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (hasGhostPro2)
                            SplashActivity.this.enableAndProceed();
                        else if (hasRemoveAds2)
                            SplashActivity.this.grantAndProceed();
                        else
                            SplashActivity.this.resetConsentAndDelay();
                    }

                }, newPurchases, 0);
            } else if (hasGhostPro) {
                this.enableAndProceed();
            } else if (hasRemoveAds) {
                this.grantAndProceed();
            } else
                this.resetConsentAndDelay();
        } else {
            // With no purchased subscription, the stored purchase token is cleared so that proceed
            // does not try to validate it.
            UserPrefs.setGtokenized(this.getApplicationContext(), false);
            UserPrefs.setGtokenId(this.getApplicationContext(), "");
            this.resetConsentAndDelay();
        }
    }

    /**
     * Also the only place appUpdateManager is created, which the update methods depend on.
     * startConnection reports back through onBillingSetupFinished or onBillingServiceDisconnected
     * on this activity.
     */
    private void startBillingFlow() {
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        this.billingClient = BillingClient.newBuilder(this)
                .setListener(this.purchaseListener)
                .enablePendingPurchases()
                .build();
        this.billingClient.startConnection(this);
    }

    /**
     * vblocks is a comma list of build numbers. Each entry is parsed as an integer and compared
     * with 187. Example: "150,187" and "0187" both block, "150" does not. A null or empty list
     * blocks nothing.
     */
    private boolean isNotBlocked(String vBlocks) {
        if (vBlocks != null && !vBlocks.equals("")) {
            String[] allCodes = vBlocks.split(",");
            for (String code : allCodes) {
                if (187 == Integer.valueOf(code))
                    return false;
            }
        }

        return true;
    }

    private void showUpdateLaunchFailed() {
        this.showUnsupportedVersion();
    }

    private void onUpdateNotAvailable() {
        this.showUnsupportedVersion();
    }

    /**
     * Accepts only info whose availability is 2 (update available) and where update type 1
     * (immediate) is allowed. It then starts the immediate flow with request code 150, which
     * onActivityResult handles. In every other case, and when the flow cannot be launched, the
     * user sees the unsupported-version dialog.
     */
    private void startUpdateFlow(AppUpdateInfo info) {
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
            try {
                this.appUpdateManager.startUpdateFlowForResult(info, 1, this, 150);
            } catch (IntentSender.SendIntentException e) {
                this.runOnUiThread(this::showUpdateLaunchFailed);
            }
        } else
            this.runOnUiThread(this::onUpdateNotAvailable);
    }

    private void onUpdateLaunchError() {
        this.showUnsupportedVersion();
    }

    /**
     * Availability 3 means an update already in progress; only then is the immediate flow started
     * again. Every other state is ignored here.
     */
    private void startUpdateFlowIfRequired(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 150);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                this.runOnUiThread(this::onUpdateLaunchError);
            }
        }
    }

    private void showErrorE190() {
        this.showErrorDialog("E190");
    }

    private void goNextOnUi() {
        this.goNext();
    }

    private void showErrorE050() {
        this.showErrorDialog("E050");
    }

    /**
     * Builds the announcement Room database. Destructive migration means a schema change drops the
     * stored announcements instead of failing. proceed runs this on a background thread, so
     * AppState.database stays null until it finishes.
     */
    private void initDatabase() {
        AppState.database = Room.databaseBuilder(
                        this.getApplicationContext(),
                        GhostDatabase.class,
                        "announcement")
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Runs 30 s after onCreate. It shows the stuck dialog only if the screen has not stopped and
     * the stored config still allows it.
     */
    private void checkStuck() {
        if (!this.stopped && UserPrefs.isWhetherShowStuckDialog(this.getApplicationContext())) {
            this.showStuckDialog();
        }
    }

    private void proceedIfNotStopped() {
        if (!this.stopped) {
            this.proceed();
        }
    }

    private void onUpdateCanceled() {
        this.showUnsupportedVersion();
    }

    private void onUpdateFailed() {
        this.showUnsupportedVersion();
    }

    private void showNetworkError() {
        this.showNetworkDialog();
    }

    private void proceedFromTimer() {
        this.proceed();
    }

    /**
     * Posted 4 s after a billing outcome with no entitlement. It starts the flow only if no other
     * trigger has done so.
     */
    private void onSplashTimeout() {
        if (!this.flowStarted && !this.stopped) {
            this.runOnUiThread(this::proceedFromTimer);
        }
    }

    /**
     * The stuck check is removed only when the pref is still on, since it was posted only in that
     * case. Intent choice, in order: offer launch uses buildNextIntent, first launch goes to the
     * steps screen, a server-rotation request goes to TwoStateActivity, and otherwise the main
     * screen.
     */
    private void startNextActivity() {
        if (UserPrefs.isWhetherShowStuckDialog(this.getApplicationContext()))
            this.uiHandler.removeCallbacks(this.stuckCheckTask);

        AppUtils.logDebug("DEVLOG_SPLASH_LAUNCH", "Called", 7, false);

        Intent intent = this.hasOfferExtra()
                ? this.buildNextIntent()
                : UserPrefs.isFirstTimeLaunch(this.getApplicationContext())
                ? new Intent(this, StepsActivity.class)
                : AppUtils.shouldRotateServer(this.getApplicationContext())
                ? new Intent(this, TwoStateActivity.class)
                : new Intent(this, GhostMain.class);

        this.startActivity(this.withOfferFlag(intent));
        this.finish();
    }

    /**
     * The single entry point of the launch flow, guarded by flowStarted. It removes the 6 s
     * fallback, then: offline shows the network dialog; a rooted device only gets a toast and
     * flowStarted stays set; an app already initialized skips straight to the next screen;
     * otherwise it sets up announcement state and the database and runs prepareMaze before the
     * token and config steps.
     */
    private void proceed() {
        if (!this.flowStarted) {
            this.flowStarted = true;
            this.delayHandler.removeCallbacks(this.proceedTask);

            if (AppUtils.isNetworkConnected(
                    (Application) this.getApplication())) {
                if (AppUtils.isDeviceRooted()) {
                    Toast.makeText(
                            this.getApplicationContext(),
                            "R: Something went wrong.",
                            Toast.LENGTH_SHORT
                    ).show();
                } else if (AppState.initialized) {
                    this.goNext();
                } else {
                    if (AppState.announcements == null) {
                        AppState.announcements = new AnnouncementRepository(this.getApplicationContext());
                    }

                    if (AppState.database == null) {
                        AsyncTask.execute(this::initDatabase);
                    }

                    this.prepareMaze(new ResultCallback() {

                        private void showLoadError(Exception e) {
                            SplashActivity.this.showErrorDialog(e.getMessage());
                        }

                        // Shows the maze error code (E001 or E002) carried in the exception
                        // message as the error dialog's code.
                        @Override
                        public void onFailure(Exception e) {
                            var self = this;
                            SplashActivity.this.runOnUiThread(() -> self.showLoadError(e));
                        }

                        // Checks the official token. If it is valid, the plan flags are set and
                        // the config is loaded. If it is invalid, the expired dialog opens. If the
                        // check itself fails, checkTokenExpiry is asked instead. Any answer from
                        // that call goes on to the config, whatever the Boolean, and only its
                        // failure opens the expired dialog.
                        private void validateOfficialToken() {
                            TokenManager.validateToken(SplashActivity.this.getApplicationContext(),
                                    UserPrefs.getTokenId(SplashActivity.this.getApplicationContext()),
                                    new ResultCallback() {

                                        private void showRefresh() {
                                            SplashActivity.this.showExpiredToken();
                                        }

                                        @Override
                                        public void onFailure(Exception e) {
                                            TokenManager.checkTokenExpiry(SplashActivity.this.getApplicationContext(),
                                                    UserPrefs.getTokenId(SplashActivity.this.getApplicationContext()),
                                                    new ResultCallback() {

                                                        private void showRefresh() {
                                                            SplashActivity.this.showExpiredToken();
                                                        }

                                                        @Override
                                                        public void onFailure(Exception e) {
                                                            var self = this;
                                                            SplashActivity.this.runOnUiThread(() -> self.showRefresh());
                                                        }

                                                        @Override
                                                        public void onSuccess(Object data) {
                                                            this.checkResult((Boolean) data);
                                                        }

                                                        public void checkResult(Boolean expired) {
                                                            SplashActivity.this.markOnboardingDone();
                                                            SplashActivity.this.loadConfig(null);
                                                        }

                                                    });
                                        }

                                        @Override
                                        public void onSuccess(Object data) {
                                            this.checkResult((Boolean) data);
                                        }

                                        public void checkResult(Boolean valid) {
                                            if (valid) {
                                                SplashActivity.this.markOnboardingDone();
                                                SplashActivity.this.loadConfig(null);
                                            } else {
                                                var self = this;
                                                SplashActivity.this.runOnUiThread(() -> self.showRefresh());
                                            }
                                        }

                                    }, 0);
                        }

                        // Validates the stored purchase token: it is decrypted first, and the
                        // official token id is used if decryption returns null. If the token is
                        // valid, the config is loaded with entitlement. If it is invalid or the
                        // check fails, the user sees a toast, the purchase token is cleared and
                        // the free registration or device-info path runs.
                        private void validatePremiumToken() {
                            String decrypted = StringDecryptor.decrypt(
                                    UserPrefs.getGtokenId(SplashActivity.this.getApplicationContext()),
                                    SplashActivity.this.getApplicationContext()
                            );
                            String currentToken = decrypted == null
                                    ? UserPrefs.getTokenId(SplashActivity.this.getApplicationContext())
                                    : decrypted;

                            TokenManager.validateGvToken(SplashActivity.this.getApplicationContext(),
                                    currentToken,
                                    new ResultCallback() {

                                        private void showInvalidA() {
                                            Toast.makeText(SplashActivity.this,
                                                    "Invalid subscription",
                                                    Toast.LENGTH_SHORT).show();
                                            UserPrefs.setGtokenized(SplashActivity.this.getApplicationContext(), false);
                                            UserPrefs.setGtokenId(SplashActivity.this.getApplicationContext(), "");

                                            SplashActivity.this.resetConsentFlags();

                                            if (SplashActivity.this.isTokenEmpty())
                                                SplashActivity.this.sendDeviceRegistration();
                                            else
                                                SplashActivity.this.sendDeviceInfo();
                                        }

                                        private void showInvalidB() {
                                            Toast.makeText(SplashActivity.this,
                                                    "Invalid subscription",
                                                    Toast.LENGTH_SHORT).show();
                                            UserPrefs.setGtokenized(SplashActivity.this.getApplicationContext(), false);
                                            UserPrefs.setGtokenId(SplashActivity.this.getApplicationContext(), "");

                                            SplashActivity.this.resetConsentFlags();

                                            if (SplashActivity.this.isTokenEmpty())
                                                SplashActivity.this.sendDeviceRegistration();
                                            else
                                                SplashActivity.this.sendDeviceInfo();
                                        }

                                        @Override
                                        public void onFailure(Exception e) {
                                            var self = this;
                                            SplashActivity.this.runOnUiThread(() -> self.showInvalidA());
                                        }

                                        @Override
                                        public void onSuccess(Object data) {
                                            this.checkResult((Boolean) data);
                                        }

                                        public void checkResult(Boolean valid) {
                                            if (valid) {
                                                SplashActivity.this.markOnboardingDone();
                                                SplashActivity.this.loadConfig(null);
                                            } else {
                                                var self = this;
                                                SplashActivity.this.runOnUiThread(() -> self.showInvalidB());
                                            }
                                        }

                                    }, 0);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // The official token takes precedence over the purchase token, and
                            // both need the entitlement flag. Without a usable token both token
                            // flags are cleared, so the next launch also starts on the free path.
                            if (UserPrefs.isTokenized(SplashActivity.this.getApplicationContext())
                                    && UserPrefs.isEnti(SplashActivity.this.getApplicationContext()))
                                this.validateOfficialToken();
                            else if (UserPrefs.isGtokenized(SplashActivity.this.getApplicationContext())
                                    && UserPrefs.isEnti(SplashActivity.this.getApplicationContext()))
                                this.validatePremiumToken();
                            else {
                                UserPrefs.setGtokenized(SplashActivity.this.getApplicationContext(), false);
                                UserPrefs.setTokenized(SplashActivity.this.getApplicationContext(), false);

                                SplashActivity.this.resetConsentFlags();

                                if (SplashActivity.this.isTokenEmpty())
                                    SplashActivity.this.sendDeviceRegistration();
                                else
                                    SplashActivity.this.sendDeviceInfo();
                            }
                        }

                    });
                }
            } else
                this.showNetworkDialog();
        }
    }

    /**
     * Called from the expired-token dialog's button. It drops the official token and plan flags
     * and re-enters the free path. The purchase token flag is left as it is.
     */
    private void resetAndRetry() {
        UserPrefs.setTokenized(this.getApplicationContext(), false);

        this.resetConsentFlags();

        if (this.isTokenEmpty())
            this.sendDeviceRegistration();
        else
            this.sendDeviceInfo();
    }

    /**
     * Marks the target intent so the next screen can tell it was opened from an offer
     * notification.
     */
    private Intent withOfferFlag(Intent intent) {
        if (this.hasOfferExtra())
            intent.putExtra("isOfferIntent", true);

        return intent;
    }

    /**
     * Turns a Volley error into an HTTP error event. The status is 0 when there is no response,
     * and the response body, decoded as UTF-8, becomes the exception message. Example: a 403 with
     * body "denied" logs status 403 with message "denied".
     */
    private void logVolleyError(VolleyError error, String endpoint) {
        int statusCode = error == null || error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        String body = "";

        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            try {
                body = new String(error.networkResponse.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Exception e = new Exception(body);

        EventLogger.logHttpError(
                this.getApplicationContext(),
                statusCode,
                7003,
                e,
                endpoint
        );
    }

    /**
     * Marks the user as entitled and on the ad-free plan after a token check passes, so the config
     * and group steps see the entitlement.
     */
    private void markOnboardingDone() {
        UserPrefs.setNadsPlan(this.getApplicationContext(), true);
        UserPrefs.setEnti(this.getApplicationContext(), true);

    }

    /**
     * Called by the maze manager with its ad status. The flag is stored and proceed is attempted,
     * which does nothing if the flow has already started.
     */
    @Override
    public void onAdStatus(boolean hasAd) {
        this.adLoaded = hasAd;
        this.proceed();
    }

    public void logStep(String signal, String message) {
        if (this.stepsLog != null)
            this.stepsLog += (signal + ":" + message + "\n");
    }

    /**
     * SIM country "ir" users without entitlement get their trial state refreshed before
     * navigation. runOnUiThread runs at once when already on the main thread, so the next screen
     * may be started before the best-server search begins. The pinger is kept in AppState, not in
     * this activity. The search runs only for entitled v2ray users with the xray chooser on.
     */
    public void onConfigReady() {
        if (!UserPrefs.isEnti(this.getApplicationContext())) {
            if (UserPrefs.getSimCountryIso(this.getApplicationContext()).equals("ir"))
                AppUtils.refreshTrialState(this.getApplicationContext());
        }

        this.runOnUiThread(this::goNextOnUi);

        if (UserPrefs.isEnti(this.getApplicationContext())) {
            if (UserPrefs.getGhostPort(this.getApplicationContext()).equals("ghost_v2ray")) {
                if (UserPrefs.isUseXrayChooser(this.getApplicationContext())) {
                    if (AppState.serverPinger == null)
                        AppState.serverPinger = ServerPinger.getInstance(this.getApplicationContext());
                    // The current group's id is parsed as an int, so a group id that is not
                    // numeric throws here.
                    AppState.serverPinger.getBestServer(Integer.parseInt(AppUtils.getCurrentGroup(this.getApplicationContext()).getId()), null);
                }
            }
        }
    }

    /**
     * For the network dialog it opens Wi-Fi settings without retrying. For the error dialog it
     * copies the steps log, clears the guards and runs the whole flow again.
     */
    @Override
    public void onPrimaryAction(String clue) {
        if (clue.equals("Network"))
            this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        else if (clue.equals("Error")) {
            ClipboardManager clipman = (ClipboardManager) this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipman.setPrimaryClip(ClipData.newPlainText("steps logs", this.stepsLog));
            this.errorShown = false;
            this.flowStarted = false;
            if (this.errorDialog != null)
                this.errorDialog.dismiss();
            this.proceed();
        }
    }

    /**
     * The secondary buttons open operator network settings for the network dialog, or retry the
     * flow for the error dialog.
     */
    @Override
    public void onSecondaryAction(String clue) {
        if (clue.equals("Network"))
            this.startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
        else if (clue.equals("Error")) {
            this.errorShown = false;
            this.flowStarted = false;
            if (this.errorDialog != null)
                this.errorDialog.dismiss();
            this.proceed();
        }
    }

    /**
     * Neutral is the retry button on both dialogs. Clearing networkShown and flowStarted before
     * proceed lets the flow and a fresh network dialog happen again.
     */
    @Override
    public void onNeutralAction(String clue) {
        if (clue.equals("Network")) {
            this.networkShown = false;
            this.flowStarted = false;
            if (this.networkDialog != null)
                this.networkDialog.dismiss();
            this.proceed();
        } else if (clue.equals("Error")) {
            this.errorShown = false;
            this.flowStarted = false;
            if (this.errorDialog != null)
                this.errorDialog.dismiss();
            this.proceed();
        }
    }

    /**
     * Routes clicks on single-button dialogs by clue: the error dialog retries, expired_token
     * opens the renew panel and stucked copies the log. Any other clue, such as the
     * unsupported-version dialog's, opens this app's page in the store app.
     */
    @Override
    public void onClueClicked(String clue) {
        if (clue.equals("Error")) {
            this.errorShown = false;
            this.flowStarted = false;
            if (this.errorDialog != null)
                this.errorDialog.dismiss();
            this.proceed();
        } else if (clue.equals("expired_token"))
            this.openRenewPanel();
        else if (clue.equals("stucked")) {
            ClipboardManager clipman = (ClipboardManager) this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipman.setPrimaryClip(ClipData.newPlainText("steps logs", this.stepsLog));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.zalmedor.greennet"));
            intent.setPackage("com.android.vending");
            this.startActivity(intent);
        }
    }

    /**
     * Request code 150 is the immediate update flow. Cancel asks for update info again, so the
     * update prompt comes back. Result 1 and any other result that is neither OK nor canceled show
     * the unsupported-version dialog, and OK does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 150) {
            if (resultCode != RESULT_CANCELED) {
                if (resultCode == 1)
                    this.runOnUiThread(this::onUpdateCanceled);
                else if (resultCode != RESULT_OK)
                    this.runOnUiThread(this::onUpdateFailed);
            } else
                this.retryUpdateInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_splash);

        WindowInsetsHelper.applyWindowInsets(this.findViewById(R.id.content), this.getWindow());

        AppUtils.backupSettings(this.getApplicationContext());

        this.rootView = this.findViewById(R.id.coordinator);
        this.actionButton = this.findViewById(R.id.btn_act);
        this.versionText = this.findViewById(R.id.txt_version_code);

        this.showVersion();

        this.mainHandler = new Handler(this.getApplicationContext().getMainLooper());
        this.handler = new Handler();

        if (this.hasLaunchExtras()) {
            this.handleLaunchIntent();
        } else {
            this.startBillingFlow();
            if (UserPrefs.isWhetherShowStuckDialog(this.getApplicationContext())) {
                // Posted only when the stored config allows the stuck dialog, which is why
                // startNextActivity removes it under the same condition.
                this.uiHandler.postDelayed(this.stuckCheckTask, 30000);
            }
            this.delayHandler.postDelayed(this.proceedTask, 6000);
        }
    }

    /**
     * A user holding an official token skips the purchase query: the flow starts at once if
     * online, otherwise the network dialog opens. Everyone else has subscriptions queried only
     * when setup returned code 0 (OK). A failed setup or query clears the plan flags and relies on
     * the 4 s timeout to start the flow.
     */
    public void onBillingSetupFinished(BillingResult result) {
        AppUtils.logDebug(
                "DEVLOG_BILLING_CONNECTEDF",
                "Debug message: " + result.getDebugMessage() +
                        " Code: " + result.getResponseCode(),
                7,
                false);

        if (UserPrefs.isTokenized(this.getApplicationContext())) {
            if (AppUtils.isNetworkConnected(
                    (Application) this.getApplication()))
                this.proceed();
            else
                this.runOnUiThread(this::showNetworkError);
        } else {
            if (result.getResponseCode() == 0) {
                this.billingClient.queryPurchasesAsync("subs",
                        (result1, list) -> {
                            if (result1.getResponseCode() == 0) {
                                AppUtils.logDebug(
                                        "DEVLOG_BILLING_CONNECTEDF2",
                                        "Debug message: " + result1.getDebugMessage() +
                                                " Code: " + result1.getResponseCode(),
                                        7,
                                        false);
                                SplashActivity.this.handlePurchases(list);
                            } else
                                SplashActivity.this.resetConsentAndDelay();
                        });
            } else
                this.resetConsentAndDelay();
        }
    }

    /**
     * A lost billing connection is only logged. The 6 s fallback and the other triggers still
     * start the flow.
     */
    public void onBillingServiceDisconnected() {
        AppUtils.logDebug("DEVLOG_BILLING_DISCONNECTED", "Called", 7, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks every time the screen comes back whether an immediate update is in progress and
     * brings it back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.checkUpdateOnResume();
    }

}

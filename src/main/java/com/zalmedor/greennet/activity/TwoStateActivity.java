/*
 * Shows a choice screen between a paid subscription and a free or trial path, with layout, labels
 * and branching that depend on whether the stored SIM country is "ir". Both paths try to show an
 * interstitial ad that loading starts in onCreate. When no ad is ready, a three-second countdown
 * polls for one and then opens PremiumActivity or GhostMain, chosen by openPremiumInAdCallback. A
 * 16-character token, either typed across four fields or already stored, is validated through
 * TokenManager. On success the code stores premium flags, fetches and persists the remote config,
 * then fetches server groups to correct the selected group before opening GhostMain. The loading
 * state is entered through waitForAd or showActivationProgress and undone by restoreUi, which puts
 * back the status bar color saved at creation.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.zalmedor.greennet.callback.ResultCallback;

import app.dialogs.ProgressDialog2;
import models.GroupItem;
import app.helpers.TlsHttpStack;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.BackendApi;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.TokenManager;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoStateActivity extends AppCompatActivity
{
    private LinearLayout llTopHelp;
    private RelativeLayout rlLoading;
    private Button btnSubscribe;
    private LinearLayout llTopReport;
    private TextView tvNimTop;
    private Button btnFree;

    private AppCompatImageView ivClose;
    /**
     * The four token fields are read only through their text watchers, which mirror each field's
     * text into siValue1 to siValue4.
     */
    EditText etUserToken1;
    EditText etUserToken2;
    EditText etUserToken3;
    EditText etUserToken4;
    private Button btnSendUserCode;

    /**
     * Null means no ad is ready. onAdLoaded sets this field, and the load-failure, show-failure
     * and dismiss callbacks clear it. Both isAdLoaded and hasInterstitialAd test only this field.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created by startAdCountdown and otherwise null. It is cancelled when a tick finds a loaded
     * ad and in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Captured in onCreate before any loading state recolors the status bar, so restoreUi can
     * return to the first color rather than the loading one.
     */
    private int originalStatusBarColor;
    private boolean isAdFree;
    /**
     * Picks the destination once the ad closes, fails to show, or the countdown ends without one.
     * True opens PremiumActivity and false opens GhostMain. startPremiumFlow and startTrialFlow
     * write it just before the ad or countdown starts.
     */
    private boolean openPremiumInAdCallback;

    /**
     * Holds the last value passed to activateToken. The validation callback stores it as the token
     * id when validation succeeds.
     */
    private String token = "";

    private int readStatusBarColor()
    {
        return getWindow().getStatusBarColor();
    }

    /**
     * Sends the body {"appId":16} as JSON in a POST and passes the raw response string to the
     * callback unparsed. The caller checks "m" and decodes "d". Each call builds its own request
     * queue and stops it in both listeners, so a queue serves exactly one request. HTTP failures
     * are logged with code 7003, a null body with 7005, and a failure to build the JSON with 7001.
     */
    private void fetchConfig(final ResultCallback callback)
    {
        try
        {
            JSONObject postData = new JSONObject();

            postData.put("appId", 16);

            final String requestBody = postData.toString();

            TlsHttpStack stack = AppUtils.createTls13SocketFactory();
            // Uses the TLS stack from AppUtils when createTls13SocketFactory returns one, and
            // falls back to Volley's default stack when it returns null.
            RequestQueue requestQueue = stack != null ? Volley.newRequestQueue(this, stack) : Volley.newRequestQueue(this);

            // The endpoint is whatever AppUtils.getDeviceId returns with "/config/get" appended,
            // so that value must form a valid base URL.
            String url = AppUtils.getDeviceId(getApplicationContext()) + "/config/get";
            Request request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    AppUtils.logDebug("NIMAV_API_CONFIG_RS", "Called ", 7, false);
                    // Stopping the queue here ends its dispatcher threads once the single request
                    // is answered, which keeps per-call queues from piling up.
                    requestQueue.stop();
                    if (response != null)
                        callback.onSuccess(response);
                    else
                    {
                        EventLogger.logEndpointError(TwoStateActivity.this.getApplicationContext(), 7005
                                , new Exception("Null response"), "config");
                        callback.onError(new Exception("getTheConfig() response is not status code of 200"));
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // Stays 0 when the error carries no network response, such as a timeout or no
                    // connection. The logged status is then 0 rather than an HTTP code.
                    int statusCode = 0;
                    if (error != null && error.networkResponse != null)
                        statusCode = error.networkResponse.statusCode;
                    requestQueue.stop();
                    EventLogger.logHttpError(TwoStateActivity.this.getApplicationContext(), statusCode, 7003, error, "config");
                    callback.onError(new Exception(error.toString()));
                }
            })
            {
                @Override
                public byte[] getBody()
                {
                    try
                    {
                        // Sends the JSON text as UTF-8 bytes. If the encoding is refused, the
                        // failure is logged and the request goes out with no body.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    }
                    catch (UnsupportedEncodingException uee)
                    {
                        EventLogger.logExceptionWithStack(TwoStateActivity.this, uee);
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders()
                {
                    // Every call builds a fresh map. The Authorization header is added only when a
                    // non-empty access token is stored, so before login the request goes out
                    // unauthenticated.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");

                    String accessToken = UserPrefs.getAccessToken(TwoStateActivity.this.getApplicationContext());
                    if (!accessToken.equals(""))
                        headers.put("Authorization", "Bearer " + accessToken);

                    return headers;
                }
            };

            AppUtils.logDebug("NIMAV_API_CONFIG_RQ", "Called", 7, false);

            // setRetryPolicy returns the request itself, so the policy is in place before the
            // queue can dispatch it.
            requestQueue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
        }
        catch (JSONException e)
        {
            EventLogger.logError(this.getApplicationContext(), 7001
                    , JSONObject.class.getCanonicalName(), e);

            callback.onError(e);
        }
    }

    /**
     * Runs a GET on the "/servers/getgroups" path of the same base URL with the same auth headers
     * as fetchConfig. It hands the "d" array to onSuccess only when "m" equals "ok" ignoring case
     * and the array is non-empty. Otherwise it reports 7006 for an empty array, 7004 for a status
     * other than ok, 7002 for a parse failure and 7003 for HTTP errors.
     */
    private void fetchServerGroups(final ResultCallback callback)
    {
        TlsHttpStack stack = AppUtils.createTls13SocketFactory();
        RequestQueue requestQueue = stack != null ? Volley.newRequestQueue(this, stack) : Volley.newRequestQueue(this);

        String url = AppUtils.getDeviceId(getApplicationContext()) + "/servers/getgroups";
        Request request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                AppUtils.logDebug("NIMAV_API_GET_GPS_RS", "Called ", 7, false);
                requestQueue.stop();
                try
                {
                    JSONObject json = new JSONObject(response);

                    // getString throws when "m" is absent. That lands in the JSONException handler
                    // below as a parse error, not as "response was not ok".
                    String status = json.getString("m").toLowerCase();
                    if (status.equals("ok"))
                    {
                        JSONArray dataArray = json.getJSONArray("d");

                        // org.json's getJSONArray throws instead of returning null when "d" is
                        // missing or not an array. In practice this branch catches the empty
                        // array, for example {"m":"OK","d":[]}.
                        if (dataArray == null || dataArray.length() == 0)
                        {
                            Exception exception = new Exception("json array is empty");
                            EventLogger.logEndpointError(getApplicationContext(), 7006, exception
                                    , "getgroups");

                            callback.onError(exception);
                        }
                        else
                        {
                            callback.onSuccess(dataArray);
                        }
                    }
                    else
                    {
                        Exception exception = new Exception("response was not ok");
                        EventLogger.logEndpointError(getApplicationContext(), 7004, exception
                                , "getgroups");

                        callback.onError(exception);
                    }
                }
                catch (JSONException e)
                {
                    EventLogger.logError(getApplicationContext(), 7002
                            , JSONObject.class.getCanonicalName(), e);

                    callback.onError(e);
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                int statusCode = 0;
                if (error != null && error.networkResponse != null)
                    statusCode = error.networkResponse.statusCode;
                requestQueue.stop();
                EventLogger.logHttpError(getApplicationContext(), statusCode, 7003, error
                        , "getgroups");

                callback.onError(new Exception(error.toString()));
            }
        })
        {
            @Override
            public Map<String, String> getHeaders()
            {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");

                String accessToken = UserPrefs.getAccessToken(TwoStateActivity.this.getApplicationContext());
                if (!accessToken.equals(""))
                    headers.put("Authorization", "Bearer " + accessToken);

                return headers;
            }
        };
        AppUtils.logDebug("NIMAV_API_GET_GPS_RQ", "Called", 7, false);

        requestQueue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    /**
     * Polls every 200 ms for up to 3000 ms, and CountDownTimer fires the first tick at once.
     * Suppose an ad loads at 1.1 s. The 1.2 s tick sees it, cancels the timer and shows it, so
     * onFinish never runs. If nothing has loaded by 3 s, onFinish navigates directly using
     * openPremiumInAdCallback. Navigation after a shown ad is left to the full-screen callback set
     * by showInterstitialAd.
     */
    private void startAdCountdown()
    {
        mCountDownTimer = new CountDownTimer(3000, 200)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if (isAdLoaded())
                {
                    // call it only when ad is loaded with callback onAdLoaded().
                    cancelAdTimer();
                    // The timer is cancelled before showing, so a later tick or onFinish cannot
                    // call show a second time on the same ad.
                    mInterstitialAd.show(TwoStateActivity.this);
                }
            }

            @Override
            public void onFinish()
            {
                if (isAdLoaded())
                {
                    mInterstitialAd.show(TwoStateActivity.this);
                }
                else
                {
                    // Reached only when no ad loaded within the window. The destination matches
                    // what the ad callbacks would choose, so the user ends up on the same screen
                    // either way.
                    if (openPremiumInAdCallback)
                        openPremiumScreen();
                    else
                        openGhostMain();
                }
            }

        }.start();
    }

    private boolean isAdLoaded()
    {
        return mInterstitialAd != null;
    }

    /**
     * Under an "ir" SIM the subscribe button opens the support intent instead of the
     * ad-then-premium flow.
     */
    private void onSubscribeClick(View v)
    {
        String currentCountryIso = UserPrefs.getSimCountryIso(this.getApplicationContext());
        if (currentCountryIso.equals("ir"))
        {
            openSettingsIntent();
        }
        else
        {
            startPremiumFlow();
        }
    }

    private void openSettingsIntent()
    {
        startActivity(AppUtils.getSupportIntent(this.getApplicationContext()));
    }

    /**
     * Under an "ir" SIM with filock on, the tap takes one of three paths. A stored user code
     * reactivates that token. No code and not a free user shows a toast and stops. No code and a
     * free user starts a backend trial check, with TrialResultCallback continuing the flow. Any
     * other case goes straight to startTrialFlow.
     */
    private void onTrialClick(View v)
    {
        String currentCountryIso = UserPrefs.getSimCountryIso(this.getApplicationContext());
        if (currentCountryIso.equals("ir"))
        {
            boolean isFilock = UserPrefs.isFilock(getApplicationContext());
            if (isFilock)
            {
                boolean isUserToken = AppUtils.hasUserCode(getApplicationContext());
                if (isUserToken)
                {
                    // This local shadows the field of the same name. activateToken copies it into
                    // the field, which the success path later saves.
                    String token = UserPrefs.getTokenId(getApplicationContext());
                    activateToken(token);
                }
                else
                {
                    boolean isFreeUser = AppUtils.isFreeUser(getApplicationContext());
                    if (!isFreeUser)
                    {
                        // Only a toast is shown, with no dialog or loading state to undo.
                        // bindViews also disables btnFree in this same state.
                        Toast.makeText(getApplicationContext(), "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627 \u06cc\u06a9 \u0628\u0627\u0631 \u0627\u0632 \u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // The dialog is created only on this path. TrialResultCallback dismisses
                        // it through the package-private field, so the backend check must not
                        // start before this assignment.
                        progressDialog = ProgressDialog2.newInstance();
                        progressDialog.show(getSupportFragmentManager(), ProgressDialog2.TAG);
                        BackendApi.checkBackendTest(getBaseContext(), new TrialResultCallback(TwoStateActivity.this));
                    }
                }
            }
            else
            {
                startTrialFlow();
            }
        }
        else
        {
            startTrialFlow();
        }
    }

    /**
     * Package-private so TrialResultCallback can dismiss it. It stays null until onTrialClick
     * takes the backend-check path.
     */
    ProgressDialog2 progressDialog;

    private void onCloseClick(View v)
    {
        // Closing the screen does not simply finish it. It runs the same ad-then-GhostMain path as
        // the free button.
        startTrialFlow();
    }

    private void openGhostMain()
    {
        // finish() follows the launch so that Back from GhostMain does not return to this choice
        // screen.
        Intent startIntent = new Intent(TwoStateActivity.this, GhostMain.class);
        startActivity(startIntent);
        finish();
    }

    private void openPremiumScreen()
    {
        Intent startIntent = new Intent(TwoStateActivity.this, PremiumActivity.class);
        // Adds a boolean extra marking that PremiumActivity was opened from this screen.
        startIntent.putExtra("from_twostate_activity", true);
        startActivity(startIntent);
        finish();
    }

    /**
     * Does nothing while an ad is already held. On success the ad is only stored and given its
     * navigation callback, not shown. It is shown later by a flow click or a countdown tick,
     * whichever comes first.
     */
    private void loadInterstitialAd()
    {
        if (mInterstitialAd == null)
        {
            AdRequest adRequest;
            // The consent flag stored in UserPrefs picks the request type. When it is false, the
            // extras bundle with "npa" set to "1" goes through the AdMob adapter, which AdMob
            // treats as a request for non-personalized ads.
            if (UserPrefs.isUmpIsPersonalizedAds(this.getApplicationContext()))
            {
                // Personalized ads (PERSONALIZED)
                adRequest = new AdRequest.Builder().build();
            }
            else
            {
                // Non-personalized ads (NON_PERSONALIZED)
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }

            InterstitialAd.load(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    adRequest,
                    new InterstitialAdLoadCallback()
                    {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError)
                        {
                            // set null the global instance to detect the ad is not loaded. go to next screen
                            // after the required waiting time.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd)
                        {
                            // The ad must be stored before showInterstitialAd runs, because that
                            // method returns without doing anything when mInterstitialAd is null.
                            mInterstitialAd = interstitialAd;
                            showInterstitialAd();
                        }
                    }
            );
        }
    }

    /**
     * Covers the subscribe, free and close controls so they cannot start a second flow while
     * loading or validation is under way.
     */
    private void setButtonsClickable(boolean clickable)
    {
        btnSubscribe.setClickable(clickable);
        btnFree.setClickable(clickable);
        ivClose.setClickable(clickable);
    }

    /**
     * The callback is attached only while the ad has none, so repeated calls do not replace it.
     * Show failure and dismissal both navigate by reading openPremiumInAdCallback when they fire.
     * The flag therefore reflects the most recent flow button, not the state at load time.
     */
    private void showInterstitialAd()
    {
        // The navigation callback is attached only when the ad has no full-screen callback yet.
        if (mInterstitialAd != null && mInterstitialAd.getFullScreenContentCallback() == null)
        {
            mInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback()
                    {
                        /**
                         * Called when the ad failed to show.
                         *
                         * @param adError the ad error
                         */
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError)
                        {
                            if (openPremiumInAdCallback)
                                openPremiumScreen();
                            else
                                openGhostMain();
                            // The ad is cleared after navigation. Because finish() has already
                            // been requested, this mainly stops later isAdLoaded checks from
                            // seeing a used ad.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdClicked() { }

                        @Override
                        public void onAdDismissedFullScreenContent()
                        {
                            if (openPremiumInAdCallback)
                                openPremiumScreen();
                            else
                                openGhostMain();
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdImpression() { }

                        @Override
                        public void onAdShowedFullScreenContent() { }
                    }
            );
        }
    }

    /**
     * Shows or hides the full-screen loading overlay. restoreUi passes View.GONE, so the hidden
     * overlay takes no layout space.
     */
    private void setLoadingVisibility(int visibility)
    {
        rlLoading.setVisibility(visibility);
    }

    /**
     * Each value mirrors the current text of one token field. The send button joins the four in
     * field order.
     */
    private String siValue1 = "";
    private String siValue2 = "";
    private String siValue3 = "";
    private String siValue4 = "";

    private void setupListeners()
    {
        // The three flow buttons go through method references so the branching for each click
        // lives in one named method.
        btnSubscribe.setOnClickListener(v -> onSubscribeClick(v));
        btnFree.setOnClickListener(v -> onTrialClick(v));
        ivClose.setOnClickListener(v -> onCloseClick(v));

        etUserToken1.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Replaced on every edit, so it always matches the field's full text, including
                // after a deletion.
                siValue1 = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        etUserToken2.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                siValue2 = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        etUserToken3.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                siValue3 = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        etUserToken4.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                siValue4 = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        btnSendUserCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // With four 4-character fields the joined string has 16 characters and passes
                // activateToken's length check. For example, four groups such as "ABCD" join to
                // 16. Any other total, including an untouched empty field, only shows the "Invalid
                // token" toast.
                activateToken(siValue1 + siValue2 + siValue3 + siValue4);
            }
        });
    }

    /**
     * Looks up all views and sets the labels that depend on prefs. Under an "ir" SIM the subscribe
     * label depends on whether a user code is stored. The free button depends on filock, a stored
     * code and free-user status, and its trial label embeds the day count from getPetExD. Outside
     * "ir", tvNimTop and btnFree keep their layout text.
     */
    private void bindViews()
    {
        llTopHelp = findViewById(R.id.ll_top_help);
        rlLoading = findViewById(R.id.rl_loading);
        btnSubscribe = findViewById(R.id.btn_subscribe);
        // btnSubscribe is labelled here, before the remaining lookups, and every other view is
        // bound below. Nothing reads those views until setupListeners runs.
        if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir"))
        {
            boolean isUserToken = AppUtils.hasUserCode(getApplicationContext());
            if (isUserToken)
                btnSubscribe.setText("\u062a\u0645\u062f\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9");
            else
                btnSubscribe.setText("\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u0648\u06cc\u0698\u0647 \u0631\u06cc\u0627\u0644\u06cc");
        }
        else
            btnSubscribe.setText("Subscribe");
        llTopReport = findViewById(R.id.ll_top_report);
        tvNimTop = findViewById(R.id.tv_nim_top);
        btnFree = findViewById(R.id.btn_free);

        ivClose = findViewById(R.id.iv_close);
        etUserToken1 = findViewById(R.id.et_user_token_1);
        etUserToken2 = findViewById(R.id.et_user_token_2);
        etUserToken3 = findViewById(R.id.et_user_token_3);
        etUserToken4 = findViewById(R.id.et_user_token_4);
        btnSendUserCode = findViewById(R.id.btn_send_user_code);

        int expDays = UserPrefs.getPetExD(getApplicationContext());
        if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir"))
        {
            boolean isFreeEnabled = UserPrefs.isFilock(getApplicationContext());
            if (isFreeEnabled)
            {
                boolean isUserToken = AppUtils.hasUserCode(getApplicationContext());
                if (isUserToken)
                {
                    tvNimTop.setText("");
                    btnFree.setText("\u0628\u0627\u0632\u06af\u0631\u062f\u0627\u0646\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9");
                }
                else
                {
                    boolean isFreeUser = AppUtils.isFreeUser(getApplicationContext());
                    if (isFreeUser)
                    {
                        tvNimTop.setText("");
                        // The day count is joined between two fixed label parts. With getPetExD
                        // returning 3, the label reads the fixed prefix, then "3", then the
                        // suffix.
                        btnFree.setText("\u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc " + expDays + " \u0631\u0648\u0632\u0647");
                    }
                    else
                    {
                        tvNimTop.setText("");
                        btnFree.setText("\u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc " + expDays + " \u0631\u0648\u0632\u0647");
                        // Only the disabled state differs from the free-user branch. A user who
                        // already used the trial sees the same label but cannot tap it.
                        btnFree.setEnabled(false);
                    }
                }
            }
            else
            {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this sets 13sp to fit the longer notice
                // shown when filock is off.
                tvNimTop.setTextSize(2, 13);
                tvNimTop.setText("\u062f\u0631\u0646\u0638\u0631 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u06a9\u0647 \u0637\u06cc \u0631\u0648\u0632\u0647\u0627\u06cc \u0622\u06cc\u0646\u062f\u0647 \u0633\u0631\u0648\u06cc\u0633 \u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f \u0648 \u0646\u06cc\u0627\u0632 \u0647\u0633\u062a \u0628\u0647 \u067e\u0631\u0645\u06cc\u0648\u0645 \u0627\u0631\u062a\u0642\u0627 \u062f\u0647\u06cc\u062f");
                btnFree.setText("\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 (\u0645\u062d\u062f\u0648\u062f)");
            }
        }
    }

    /**
     * The layout and the inset target both depend on the "ir" SIM check, because each layout has
     * its own top container id. The order matters. The status bar color is saved before anything
     * recolors it. Views are bound before listeners are attached to them. The ad load starts last,
     * so its callbacks find a fully set-up activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir"))
            setContentView(R.layout.activity_twostate_ir);
        else
            setContentView(R.layout.activity_twostate);

        View workView;
        if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir"))
            workView = findViewById(R.id.ll_top_ir);
        else
            workView = findViewById(R.id.ll_top);
        WindowInsetsHelper.applyWindowInsets(workView, getWindow());

        originalStatusBarColor = readStatusBarColor();
        bindViews();
        setupListeners();
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling here stops a pending onFinish from starting another activity after this one
        // is destroyed. The null check in cancelAdTimer covers the case where no countdown ever
        // started.
        cancelAdTimer();
        super.onDestroy();
    }

    /**
     * Sets the destination to PremiumActivity. It then shows an ad that is already loaded, or
     * waits up to three seconds for one through waitForAd. In both cases navigation happens from
     * the ad callback or the countdown, not here.
     */
    private void startPremiumFlow()
    {
        isAdFree = false;
        openPremiumInAdCallback = true;
        if (hasInterstitialAd())
            mInterstitialAd.show(TwoStateActivity.this);
        else
            waitForAd();
    }

    /**
     * Accepts only non-null tokens of exactly 16 characters. It stores the token in the field
     * first, even when it is rejected. Validation success stores the premium flags, fetches and
     * stores the config, then fixes the server group and opens GhostMain. Each failure along the
     * way posts a toast and restoreUi, so the loading state entered by showActivationProgress is
     * always left.
     */
    private void activateToken(String t)
    {
        token = t;
        if (token != null && token.length() == 16)
        {
            showActivationProgress();

            TokenManager.validateToken(getApplicationContext(), token, new ResultCallback()
            {
                @Override
                public void onSuccess(Object response)
                {
                    // The validator's result must be a Boolean. False means the token was checked
                    // and refused, which differs from onError where validation itself failed.
                    boolean isValid = (Boolean) response;
                    if (isValid)
                    {
                        // These flags and the reset group are written before the config request. A
                        // later config or group failure therefore shows an error but does not roll
                        // them back.
                        UserPrefs.setNadsPlan(getApplicationContext(), true);
                        UserPrefs.setEnti(getApplicationContext(), true);
                        UserPrefs.setTokenized(getApplicationContext(), true);
                        UserPrefs.setTokenId(getApplicationContext(), token);
                        // Resets the selected group to the one built from GroupItem.defaultGroup.
                        // updateServerGroups checks this selection afterwards.
                        UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));

                        fetchConfig(new ResultCallback()
                        {
                            @Override
                            public void onError(Exception e)
                            {
                                AppUtils.logDebug("NIMAV_GET_CONF_FAIL", e.toString(), 7, false);
                                // Error handling is posted to the UI thread because it shows a
                                // toast and changes views through restoreUi.
                                runOnUiThread(() -> showFetchError());
                            }

                            @Override
                            public void onSuccess(final Object datum)
                            {
                                final String response = (String) datum;
                                try
                                {
                                    // The payload is parsed twice. "d" holds a JSON string, not an
                                    // object, so it is read with getString and then parsed again.
                                    JSONObject jRoot = new JSONObject(response);
                                    String mResponse = jRoot.getString("m");
                                    if (mResponse != null && mResponse.toLowerCase().equals("ok"))
                                    {
                                        String rd = jRoot.getString("d");
                                        JSONObject data = new JSONObject(rd);

                                        // Each required key is read with a throwing getter. All
                                        // reads, required and optional, finish before the first
                                        // UserPrefs write. A missing required key therefore jumps
                                        // to the JSONException handler with none of these settings
                                        // stored.
                                        boolean ad = data.getBoolean("mActive");
                                        String id = data.getString("mId");
                                        boolean befAct = data.getBoolean("beforeActMethod");
                                        String fInt = data.getString("firstInt");
                                        String sInt = data.getString("secondInt");
                                        String fNat = data.getString("firstNat");
                                        String sNat = data.getString("secondNat");
                                        // Optional keys like this one get their own try block. An
                                        // absent or wrongly typed key then falls back to false
                                        // without failing the config.
                                        boolean dfInt = false;
                                        try
                                        {
                                            dfInt = data.getBoolean("dontFirstInt");
                                        }
                                        catch (Exception ignored)
                                        {
                                            // for now default value is false
                                        }
                                        // Never read from the config, so setDontSecondInt always
                                        // stores false.
                                        boolean boolDontSecondInt = false;
                                        boolean dfNat = false;
                                        try
                                        {
                                            dfNat = data.getBoolean("dontFirstNat");
                                        }
                                        catch (Exception ignored)
                                        {
                                            // for now default value is false
                                        }
                                        boolean dontAao = false;
                                        try
                                        {
                                            dontAao = data.getBoolean("dontAAO");
                                        }
                                        catch (Exception ignored)
                                        {
                                            // for now default value is false
                                        }
                                        boolean alwaysOfferPlans = false;
                                        try
                                        {
                                            alwaysOfferPlans = data.getBoolean("alwaysOfferPlans");
                                        }
                                        catch (Exception ignored)
                                        {
                                            // for now default value is false
                                        }
                                        // read only so that missing keys fail the config
                                        data.getBoolean("avoidSp");
                                        // This is the config's default port. The protsForCountries
                                        // check below may replace it with a protocol matched to
                                        // the device's SIM and connection.
                                        String port = data.getString("port");
                                        data.getString("vblocks");
                                        try
                                        {
                                            JSONObject protsForCountries = data.getJSONObject("protsForCountries");
                                            JSONArray ghostV2RayArray = protsForCountries.getJSONArray("ghost_v2ray");
                                            JSONArray ghostOudpArray = protsForCountries.getJSONArray("ghost_oudp");
                                            JSONArray ghostOtcpArray = protsForCountries.getJSONArray("ghost_otcp");

                                            // All three lists are checked before one is chosen.
                                            // The if-chain then gives priority to v2ray, then
                                            // otcp, then oudp. For example, a device listed in
                                            // both ghost_oudp and ghost_v2ray gets "ghost_v2ray".
                                            // If protsForCountries or any of the three arrays is
                                            // missing, the whole override is skipped and the
                                            // config port stays.
                                            final boolean inOudp = isServerInList(ghostOudpArray);
                                            final boolean inOtcp = isServerInList(ghostOtcpArray);
                                            final boolean inV2ray = isServerInList(ghostV2RayArray);

                                            if (inV2ray)
                                                port = "ghost_v2ray";
                                            else if (inOtcp)
                                                port = "ghost_otcp";
                                            else if (inOudp)
                                                port = "ghost_oudp";
                                        }
                                        catch (Exception ignored)
                                        {
                                            // for now default behavior is that as long as we
                                            // have JSON exception, just carry on with whatever
                                            // port we have.
                                        }
                                        boolean allowUpdateAnnouncements = false;
                                        try
                                        {
                                            allowUpdateAnnouncements = data.getBoolean("allowUpdateAnnouncements");
                                        }
                                        catch (Exception ex)
                                        {
                                            // for now default value is false
                                        }
                                        // These are required like the earlier keys. Note that
                                        // missing stuckTimerDuration or setProxyForVPN also fails
                                        // the whole config.
                                        int btw = data.getInt("beforeActTimeout");
                                        int afterActTimeout = data.getInt("afterActTimeout");
                                        int afterActTimerTimeout = data.getInt("afterActTimerTimeout");
                                        boolean liset = data.getBoolean("liset");
                                        int livar = data.getInt("livar");
                                        boolean http1 = data.getBoolean("http1");
                                        boolean cert = data.getBoolean("cert");
                                        boolean npool = data.getBoolean("npool");
                                        String exceps = data.getString("exceps");
                                        String pubId = data.getString("pubId");
                                        boolean setProxyForVpn = data.getBoolean("setProxyForVPN");
                                        // Derived from the stored SIM country, not from the
                                        // config, and saved with the rest below.
                                        final boolean inEuOrGbOrUnknown = AppUtils.isEuCountry(UserPrefs.getSimCountryIso(getApplicationContext()));
                                        // The four OpenVPN retry settings are fixed at "1" each,
                                        // as strings, regardless of the config.
                                        String ovpnStraightParams = "1,1,1,1";
                                        String[] ovpnRetryStraightParams = ovpnStraightParams.split(",");

                                        boolean isStuckEnabled = data.getBoolean("isStuckTimerEnabled");
                                        int stuckDuration = data.getInt("stuckTimerDuration");

                                        // The five reads share one try block and assign in order.
                                        // If "checkTimes" is missing, the values already read for
                                        // useXrayChooser and timeMultiplierPerConfig are kept,
                                        // while checkTimes, firstCheckTime and ecwt keep these
                                        // defaults.
                                        boolean useXrayChooser = false;
                                        int timeMultiplierPerConfig = 5000;
                                        int checkTimes = 3;
                                        int firstCheckTime = 1;
                                        int ecwt = 60000;
                                        try
                                        {
                                            useXrayChooser = data.getBoolean("useXrayChooser");
                                            timeMultiplierPerConfig = data.getInt("timeMultiplierPerConfig");
                                            checkTimes = data.getInt("checkTimes");
                                            firstCheckTime = data.getInt("firstCheckTime");
                                            ecwt = data.getInt("eachRoundWaitingTime");
                                        }
                                        catch (Exception ignored)
                                        {
                                            // if one of them raised exception, then
                                            // assume keys are missing and use defaults.
                                        }
                                        String irLest = "";
                                        try
                                        {
                                            // this is Iranian landing page
                                            irLest = data.getString("irLandingPage_v171");
                                        }
                                        catch (Exception ignored) {}
                                        boolean showStuckDialog = false;
                                        try
                                        {
                                            showStuckDialog = data.getBoolean("showStuckDialog");
                                        }
                                        catch (Exception ignored) {}
                                        // Starts from the stored value, so a config without
                                        // "premiumPanel" rewrites the same panel rather than
                                        // clearing it.
                                        String premiumPanel = UserPrefs.getPremiumPanel(getApplicationContext());
                                        try
                                        {
                                            premiumPanel = data.getString("premiumPanel");
                                        }
                                        catch (Exception ignored)
                                        {
                                        }
                                        boolean filock = false;
                                        try
                                        {
                                            filock = data.getBoolean("filock");
                                        }
                                        catch (Exception ignored)
                                        {
                                        }

                                        // Defaults to 3 when the key is absent. The value becomes
                                        // the day count that bindViews shows on the trial button.
                                        int pTestExpireDaysV170 = 3;
                                        try
                                        {
                                            pTestExpireDaysV170 = data.getInt("p_test_expire_days_v170");
                                        }
                                        catch (Exception ignored)
                                        {
                                        }

                                        boolean canSetSmart = false;
                                        try
                                        {
                                            canSetSmart = data.getBoolean("can_set_smart");
                                        }
                                        catch (Exception ignored)
                                        {
                                        }

                                        // When canSetSmart is true, the stored useXrayChooser
                                        // choice is left alone. The config value is written only
                                        // when smart connection cannot be set.
                                        UserPrefs.setCanSetSmartConnection(getApplicationContext(), canSetSmart);

                                        if (!canSetSmart)
                                        {
                                            UserPrefs.setUseXrayChooser(getApplicationContext(), useXrayChooser);
                                        }
                                        UserPrefs.setTimeMultiplierPerConfig(getApplicationContext(), timeMultiplierPerConfig);
                                        UserPrefs.setXrayChooserCheckTimes(getApplicationContext(), checkTimes);
                                        UserPrefs.setXrayChooserFirstCheckTime(getApplicationContext(), firstCheckTime);
                                        UserPrefs.setXrayChooserEachRoundWaitingTime(getApplicationContext(), ecwt);

                                        UserPrefs.setBeforeActMethod(getApplicationContext(), befAct);
                                        UserPrefs.setAdsActive(getApplicationContext(), ad);
                                        UserPrefs.setAdId(getApplicationContext(), id);
                                        UserPrefs.setFirstInt(getApplicationContext(), fInt);
                                        UserPrefs.setSecondInt(getApplicationContext(), sInt);
                                        UserPrefs.setFirstNat(getApplicationContext(), fNat);
                                        UserPrefs.setSecondNat(getApplicationContext(), sNat);
                                        UserPrefs.setDontFirstInt(getApplicationContext(), dfInt);
                                        UserPrefs.setDontSecondInt(getApplicationContext(), boolDontSecondInt);
                                        UserPrefs.setDontFirstNat(getApplicationContext(), dfNat);

                                        UserPrefs.setDontAao(getApplicationContext(), dontAao);
                                        UserPrefs.setAlwaysOfferPlans(getApplicationContext(), alwaysOfferPlans);

                                        // The automatic port is always updated. The active port
                                        // follows it only while the protocol is in automatic mode,
                                        // so a manual protocol choice survives a config refresh.
                                        UserPrefs.setGhostPortAuto(getApplicationContext(), port);
                                        if (UserPrefs.isProtocolAutomatic(getApplicationContext()))
                                            UserPrefs.setGhostPort(getApplicationContext(), port);
                                        UserPrefs.setBeforeCheckTimeout(getApplicationContext(), btw);
                                        UserPrefs.setAfterCheckTimeout(getApplicationContext(), afterActTimeout);
                                        UserPrefs.setAfterCheckTimerTimeout(getApplicationContext(), afterActTimerTimeout);
                                        UserPrefs.setLisetValue(getApplicationContext(), liset);
                                        UserPrefs.setLivarValue(getApplicationContext(), livar);
                                        UserPrefs.setHttp1Value(getApplicationContext(), http1);
                                        UserPrefs.setCertValue(getApplicationContext(), cert);
                                        UserPrefs.setNpoolValue(getApplicationContext(), npool);
                                        UserPrefs.setExcepsString(getApplicationContext(), exceps);
                                        UserPrefs.setNetworkPId(getApplicationContext(), pubId);
                                        UserPrefs.setInEuOrGbOrUnknown(getApplicationContext(), inEuOrGbOrUnknown);
                                        UserPrefs.setOvpnMaxConnectRetries(getApplicationContext(), ovpnRetryStraightParams[0]);
                                        UserPrefs.setOvpnConnectRetries(getApplicationContext(), ovpnRetryStraightParams[1]);
                                        UserPrefs.setOvpnMaxRetryTime(getApplicationContext(), ovpnRetryStraightParams[2]);
                                        UserPrefs.setOvpnConnectionTimeout(getApplicationContext(), ovpnRetryStraightParams[3]);
                                        UserPrefs.setProxyForVpn(getApplicationContext(), setProxyForVpn);
                                        UserPrefs.setStuckTimerEnabled(getApplicationContext(), isStuckEnabled);
                                        UserPrefs.setStuckTimerDuration(getApplicationContext(), stuckDuration);
                                        UserPrefs.setAllowUpdateAnnouncements(getApplicationContext(), allowUpdateAnnouncements);
                                        UserPrefs.setIrLand(getApplicationContext(), irLest);
                                        UserPrefs.setWhetherShowStuckDialog(getApplicationContext(), showStuckDialog);
                                        UserPrefs.setPremiumPanel(getApplicationContext(), premiumPanel);
                                        UserPrefs.setFilock(getApplicationContext(), filock);
                                        UserPrefs.setPetExD(getApplicationContext(), pTestExpireDaysV170);
                                        // The group check runs after the port is stored, because
                                        // updateServerGroups reads the ghost port to decide which
                                        // group kinds to reject.
                                        updateServerGroups(new ResultCallback()
                                        {
                                            @Override
                                            public void onError(Exception e)
                                            {
                                                runOnUiThread(() -> showSomethingWrong());
                                            }

                                            @Override
                                            public void onSuccess(final Object data)
                                            {
                                                // GhostMain opens only after the config and group
                                                // steps both succeed. openGhostMain also finishes
                                                // this activity.
                                                runOnUiThread(() -> openGhostMainScreen());
                                            }
                                        });
                                    }
                                    else
                                    {
                                        // Reached when "m" is present but not "ok". Nothing from
                                        // "d" is read or stored in this case.
                                        EventLogger.logEndpointError(getApplicationContext(), 7004
                                                , new Exception("Response is not ok"), "config");
                                        runOnUiThread(() -> showNotOkError());
                                    }
                                }
                                catch (JSONException e)
                                {
                                    AppUtils.logDebug("NIMAV_GET_CONF_FAIL", e.toString(), 7, false);
                                    EventLogger.logError(getApplicationContext(), 7002
                                            , JSONObject.class.getCanonicalName(), e);
                                    runOnUiThread(() -> showParseError());
                                }
                            }
                        });
                    }
                    else
                    {
                        // The refusal message is localized for an "ir" SIM and plain English
                        // otherwise. Either way it ends in restoreUi.
                        final String message;
                        if (UserPrefs.getSimCountryIso(getApplicationContext()).equals("ir"))
                            message = "\u0627\u0639\u062a\u0628\u0627\u0631 \u062a\u0648\u06a9\u0646 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a \u0628\u0647 \u0645\u0646\u0638\u0648\u0631 \u0627\u06cc\u0646 \u0639\u0645\u0644 \u0622\u0646\u0631\u0627 \u062a\u0645\u062f\u06cc\u062f \u0627\u0639\u062a\u0628\u0627\u0631 \u06a9\u0646\u06cc\u062f";
                        else
                            message = "Invalid token";

                        runOnUiThread(() -> showTokenError(message));
                    }
                }

                @Override
                public void onError(Exception e)
                {
                    // A failed validation call is reported the same as a refused token, but with a
                    // shorter toast.
                    runOnUiThread(() -> showInvalidToken());
                }

                // Each of these helpers pairs a toast with restoreUi, so every failure leaves the
                // buttons clickable and the overlay hidden.
                private void showInvalidToken()
                    {
                        Toast.makeText(TwoStateActivity.this, "Invalid token", Toast.LENGTH_SHORT).show();
                        restoreUi();
                    }

                    private void showTokenError(String message)
                    {
                        Toast.makeText(TwoStateActivity.this, message, Toast.LENGTH_LONG).show();
                        restoreUi();
                    }

                    private void showFetchError()
                    {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                        restoreUi();
                    }

                    private void showParseError()
                    {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                        restoreUi();
                    }

                    private void showNotOkError()
                    {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                        restoreUi();
                    }

                    private void showSomethingWrong()
                    {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                        restoreUi();
                    }

                    private void openGhostMainScreen()
                    {
                        openGhostMain();
                    }}, 0);
        }
        else
        {
            // The token is rejected before any loading state is shown, so there is nothing to
            // restore here.
            Toast.makeText(this, "Invalid token", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Package-private and final so TrialResultCallback can call it. It mirrors startPremiumFlow
     * but sets GhostMain as the destination after the ad.
     */
    final void startTrialFlow()
    {
        isAdFree = true;
        openPremiumInAdCallback = false;
        if (hasInterstitialAd())
            mInterstitialAd.show(TwoStateActivity.this);
        else
            waitForAd();
    }

    /**
     * Blocks the buttons, shows the loading overlay in its status bar color, and starts the
     * three-second poll. Nothing calls restoreUi on this path because every outcome navigates
     * away.
     */
    private void waitForAd()
    {
        setButtonsClickable(false);
        applyStatusBarColor(getResources().getColor(R.color.nim_loading_bg));
        setLoadingVisibility(View.VISIBLE);
        startAdCountdown();
    }

    /**
     * Enters the same loading state as waitForAd but starts no countdown. Navigation here depends
     * on the token flow, whose failures call restoreUi.
     */
    private void showActivationProgress()
    {
        setButtonsClickable(false);
        applyStatusBarColor(getResources().getColor(R.color.nim_loading_bg));
        setLoadingVisibility(View.VISIBLE);
    }

    private boolean hasInterstitialAd()
    {
        return mInterstitialAd != null;
    }

    private void cancelAdTimer()
    {
        // Checked because a timer exists only after waitForAd has run. If the screen closes
        // without it, onDestroy still arrives here with a null timer.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    private void applyStatusBarColor(int color)
    {
        Window window = getWindow();
        // This flag is needed for the window to draw the system bar background, without which
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Resets the stored group to the default in any of these cases. Under the v2ray port, the
     * current group is a free group. Under any other port, it is a v2ray group. It is a premium
     * group and the user is not premium. It is unavailable in the fetched list. All checks use the
     * group read once at the start, so later checks still test the original group after an earlier
     * reset.
     */
    private void updateServerGroups(final ResultCallback callback)
    {
        fetchServerGroups(new ResultCallback()
        {
            @Override
            public void onError(Exception e)
            {
                callback.onError(e);
            }

            @Override
            public void onSuccess(final Object jsonArray)
            {
                JSONArray dataArray = (JSONArray) jsonArray;
                GroupItem currentGroup = AppUtils.getCurrentGroup(getApplicationContext());
                try
                {
                    if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray"))
                    {
                        boolean inFree = AppUtils.isFreeGroup(dataArray, currentGroup);
                        if (inFree)
                            UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    }
                    else
                    {
                        boolean inV2Ray = AppUtils.isV2rayGroup(dataArray, currentGroup);
                        if (inV2Ray)
                            UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    }

                    boolean inPremium = AppUtils.isPremiumGroup(dataArray, currentGroup);
                    // Right after a valid token, setEnti(true) has already run, so on the
                    // activation path this check keeps a premium selection.
                    if (inPremium)
                    {
                        boolean isPremiumUser = UserPrefs.isEnti(getApplicationContext());
                        if (!isPremiumUser)
                            UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    }

                    boolean unavailable = AppUtils.isGroupUnavailable(dataArray, currentGroup);
                    if (unavailable)
                    {
                        UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    }

                    String port = UserPrefs.getGhostPort(getApplicationContext());
                    // After the checks, a port of "ghost_wire" switches the protocol back to
                    // automatic mode.
                    if (port.equals("ghost_wire"))
                        UserPrefs.setProtocolAutomatic(getApplicationContext(), true);

                    // The caller needs only success or failure, so no data is passed on.
                    callback.onSuccess(null);
                }
                catch (JSONException e)
                {
                    EventLogger.logError(getApplicationContext(), 7002
                            , JSONObject.class.getCanonicalName(), e);

                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Reverses showActivationProgress by restoring the buttons, the original status bar color and
     * the hidden overlay.
     */
    private void restoreUi()
    {
        setButtonsClickable(true);
        applyStatusBarColor(originalStatusBarColor);
        setLoadingVisibility(View.GONE);
    }

    /**
     * Entries are split on "_" and matched in three shapes. Three parts are country, connection
     * type and SIM MCC+MNC. Two parts are country and connection type. Any other count compares
     * only the first part with the country. With SIM country "IR", connection "wifi" and MCC 432
     * plus MNC 11, the entries "ir_wifi_43211", "ir_wifi" and "ir" all match. Only the device
     * values are lowercased, so entries must be lowercase to match. Any exception returns false.
     */
    private boolean isServerInList(JSONArray serversArray)
    {
        try
        {
            // MCC and MNC are joined with no separator, so "432" and "11" become "43211" to
            // compare with the third part.
            final String simMccMnc = UserPrefs.getSimMcc(getApplicationContext()) + UserPrefs.getSimMnc(getApplicationContext());

            final int len = serversArray.length();
            for (int j = 0; j < len; ++j)
            {
                String entry = serversArray.getString(j);
                String[] parts = entry.split("_");
                if (parts.length == 3)
                {
                    String entryCountry = parts[0];
                    String entryConnection = parts[1];
                    String entryMccMnc = parts[2];
                    String simCountry = UserPrefs.getSimCountryIso(getApplicationContext());
                    String connectionType = UserPrefs.getConnectionType(getApplicationContext());
                    // Empty device values never match, so an unknown country, connection or
                    // MCC+MNC cannot equal an entry by accident.
                    if (!simCountry.isEmpty()
                                && !connectionType.isEmpty()
                                && !simMccMnc.isEmpty()
                                && simCountry.toLowerCase().equals(entryCountry)
                                && connectionType.toLowerCase().equals(entryConnection)
                                && simMccMnc.equals(entryMccMnc))
                    {
                        return true;
                    }
                }
                else
                {
                    if (parts.length == 2)
                    {
                        String entryCountry = parts[0];
                        String entryConnection = parts[1];
                        String simCountry = UserPrefs.getSimCountryIso(getApplicationContext());
                        String connectionType = UserPrefs.getConnectionType(getApplicationContext());
                        if (!simCountry.isEmpty() && !connectionType.isEmpty()
                                    && simCountry.toLowerCase().equals(entryCountry)
                                    && connectionType.toLowerCase().equals(entryConnection))
                        {
                            return true;
                        }
                    }
                    else
                    {
                        // Four or more parts also reach here, so "ir_wifi_432_11" is matched on
                        // the country alone.
                        String entryCountry = parts[0];
                        String simCountry = UserPrefs.getSimCountryIso(getApplicationContext());
                        if (!simCountry.isEmpty() && simCountry.toLowerCase().equals(entryCountry))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        catch (Exception e)
        {
            // Any failure, such as a non-string entry or a null pref value, counts as not listed,
            // which leaves the config port unchanged.
            return false;
        }
    }
}

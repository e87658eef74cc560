/*
 * Shows the live VPN session: elapsed time, OpenVPN traffic totals, and the detected location with
 * its flag, and handles ads around closing. onCreate binds views, hides the traffic row for V2Ray,
 * sends the location request and prepares the interstitial when ads are allowed. onResume attaches
 * the byte-count listener for OpenVPN ports, or finishes when no VPN is active, and starts the
 * timer. onPause and onDestroy detach both. Closing goes through the interstitial when one is
 * ready, and its callback finishes with a result, otherwise the screen finishes directly.
 */
package com.zalmedor.greennet.activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.zalmedor.greennet.ads.AdManager;
import com.zalmedor.greennet.ads.InterstitialLoader;

import models.GroupItem;

import app.helpers.CircleCropTransformation;
import app.helpers.TlsHttpStack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.CountryUtils;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wireguard.android.Application;

import de.blinkt.openvpn.core.VpnStatus;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class StatsActivity extends AppCompatActivity {

    TextView timeText;
    AppCompatImageView flagImage;
    TextView countryText;
    TextView cityText;
    LinearLayout infoLayout;
    SpinKitView loadingView;
    TextView downloadText;
    TextView uploadText;
    LinearLayout trafficLayout;
    ImageView closeButton;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there
     * and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Assigned in fetchCountryInfo during onCreate; onDestroy stops it.
     */
    RequestQueue requestQueue;

    /**
     * Only when ads are allowed and the launching intent carries the boolean extra as true; a
     * missing extra counts as false.
     */
    private void showAppOpenAdIfRequested() {

        if (shouldShowAds()) {
            if (getIntent() != null && getIntent().getBooleanExtra("com.zalmedor.greennet.stats_activity_show_app_open_ad_extra", false)) {
                Application.C.showAdIfAvailable();
            }
        }
    }

    /**
     * When the ad is shown, the method returns without finishing; createAdCallback finishes the
     * screen once the ad is dismissed or fails to show. Every other case finishes at once.
     */
    private void showInterstitialOrClose() {

        if (shouldShowAds()) {
            if (AdManager.getInstance(getApplicationContext()).getStatsAd() != null) {
                if (AdManager.getInstance(getApplicationContext()).getStatsAd().isLoaded()) {
                    AdManager.getInstance(getApplicationContext()).getStatsAd().show(this);
                    return;
                }
            }
        }

        finishWithResult();
    }

    /**
     * The caller receives RESULT_OK with the boolean extra set to true; the stats close animation
     * replaces the default transition.
     */
    private void finishWithResult() {

        Intent intent = new Intent();
        intent.putExtra("com.zalmedor.greennet.stats_activity_extra", true);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.stats_close_in, R.anim.stats_close_out);
    }

    /**
     * Dismissed and failed-to-show finish with a result before resetting the request; clicked only
     * resets it. Each reset clears the ad and turns auto-load back on, undoing the setAutoLoad(false) in
     * loadInterstitialAd.
     */
    private FullScreenContentCallback createAdCallback() {

        return new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {

                AdManager.getInstance(getApplicationContext()).getStatsAd().clearAd();
                AdManager.getInstance(getApplicationContext()).getStatsAd().setAutoLoad(true);
            }

            @Override
            public void onAdDismissedFullScreenContent() {

                finishWithResult();
                AdManager.getInstance(getApplicationContext()).getStatsAd().clearAd();
                AdManager.getInstance(getApplicationContext()).getStatsAd().setAutoLoad(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {

                finishWithResult();
                AdManager.getInstance(getApplicationContext()).getStatsAd().clearAd();
                AdManager.getInstance(getApplicationContext()).getStatsAd().setAutoLoad(true);
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdShowedFullScreenContent() {

            }
        };
    }

    // Updates the elapsed connection time every half second.
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Hours are not wrapped at 24. Example: 3,725,000 ms gives 3725 seconds, 62 minutes
            // and 1 hour, so 2 remaining minutes and 5 seconds, shown as "1:02:05".
            long timeDiff = System.currentTimeMillis() - AppState.connectStartTime;
            int seconds = (int) (timeDiff / 1000);
            int minutes = seconds / 60;
            int hours = seconds / 3600;
            int remainingSeconds = seconds % 60;
            int remainingMinutes = minutes % 60;
            timeText.setText(String.format("%d:%02d:%02d", hours, remainingMinutes, remainingSeconds));
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Reports cumulative inbound and outbound byte totals; the per-interval differences are
     * ignored. Updates are posted with runOnUiThread so the text views change on the main thread.
     */
    VpnStatus.ByteCountListener byteCountListener = new VpnStatus.ByteCountListener() {
        @Override
        public void updateByteCount(long in, long out, long diffIn, long diffOut) {

            runOnUiThread(() -> updateTraffic(in, out));
        }

        private void updateTraffic(long downloadBytes, long uploadBytes) {

            downloadText.setText(AppUtils.formatTraffic(downloadBytes, false, getResources()));
            uploadText.setText(AppUtils.formatTraffic(uploadBytes, false, getResources()));
        }
    };

    private void onCloseClicked(View view) {

        showInterstitialOrClose();
    }

    /**
     * The loader is created only once and kept in the AdManager singleton, so later visits reuse
     * it. The callback is passed to AdManager before auto-load is turned off; the callback turns
     * it back on.
     */
    private void loadInterstitialAd() {

        if (AdManager.getInstance(getApplicationContext()).getStatsAd() == null) {
            InterstitialLoader request = new InterstitialLoader(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000", "stats");
            AdManager.getInstance(getApplicationContext()).setStatsAd(request); request.loadIfNeeded(false);
        }

        AdManager.getInstance(getApplicationContext()).showStatsAd(createAdCallback());
        AdManager.getInstance(getApplicationContext()).getStatsAd().setAutoLoad(false);
    }

    /**
     * Uses the TLS stack from AppUtils when it can be built, otherwise Volley's default queue. The
     * error listener is empty, so on failure the loading spinner simply stays.
     */
    private void fetchCountryInfo() {

        TlsHttpStack stack = AppUtils.createTls13SocketFactory();
        requestQueue = stack != null ? Volley.newRequestQueue(this, stack) : Volley.newRequestQueue(this);
        // The endpoint is the value from AppUtils.getDeviceId with "/users/myip" appended, sent as
        // a POST with AppUtils' retry policy.
        requestQueue.add(new StringRequest(Request.Method.POST, AppUtils.getDeviceId(getApplicationContext()) + "/users/myip", new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                parseResponse((String) response);
            }

            private void parseResponse(String response) {

                if (response == null || response.isEmpty()) {
                    return;
                }

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String status = jsonResponse.getString("m");

                    // The reply must have "m" equal to "ok" in any case and a "d" object holding
                    // country, city and countryCode; getString throws JSONException for a missing
                    // key, which the catch below only prints.
                    if (status == null || !status.toLowerCase().equals("ok")) {
                        throw new JSONException("Unexcepted response.");
                    }

                    JSONObject data = jsonResponse.getJSONObject("d");

                    if (data == null) {
                        throw new JSONException("Unexcepted response.");
                    }

                    // The value is discarded, but the call still makes a missing "country" key
                    // abort parsing.
                    data.getString("country");
                    String city = data.getString("city");
                    String countryCode = data.getString("countryCode");
                    GroupItem currentGroup = AppUtils.getCurrentGroup(getApplicationContext());
                    String groupType = currentGroup.getType();
                    String displayCountryCode;
                    boolean hideCity;
                    boolean isFreeOrBest = groupType.toLowerCase().equals("free") || groupType.toLowerCase().equals("best");

                    // Free and best groups show the detected location; other groups show their own country without a city.
                    if (isFreeOrBest) {
                        displayCountryCode = countryCode.toLowerCase();
                        hideCity = false;
                    } else {
                        displayCountryCode = currentGroup.getCountryCode();
                        hideCity = true;
                    }

                    // An "ir" result is shown only for the group type "iran". For example, in a
                    // free group a countryCode of "IR" becomes "ir", then is replaced by "US" with
                    // the city hidden.
                    if (displayCountryCode.toLowerCase().equals("ir") && !currentGroup.getType().toLowerCase().equals("iran")) {
                        displayCountryCode = "US";
                        hideCity = true;
                    }

                    if (city == null || city.equals("")) {
                        hideCity = true;
                    }

                    String countryName = CountryUtils.getCountryName(displayCountryCode);

                    // With an empty code no flag is requested and the spinner remains; the flag
                    // path uses the code as it stands, e.g. "US" in the case above.
                    if (!displayCountryCode.isEmpty()) {
                        String flagUrl = AppUtils.getDeviceId(getApplicationContext()) + "/static/flags/" + displayCountryCode + ".png";
                        boolean finalHideCity = hideCity;

                        // The flag is circle-cropped and resized to 45 by 45; the country name,
                        // city and info layout are shown only after it loads.
                        Picasso.get().load(flagUrl).transform(new CircleCropTransformation()).resize(45, 45).into(flagImage, new Callback() {
                            @Override
                            public void onSuccess() {

                                if (countryName != null && !countryName.isEmpty()) {
                                    countryText.setText(countryName.toUpperCase());
                                    countryText.setVisibility(View.VISIBLE);
                                }

                                if (!finalHideCity) {
                                    if (city != null && !city.isEmpty()) {
                                        cityText.setText(city.toUpperCase());
                                        cityText.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    cityText.setVisibility(View.GONE);
                                }

                                loadingView.setVisibility(View.GONE);
                                infoLayout.setVisibility(View.VISIBLE);
                            }

                            // A failed flag load leaves the spinner showing and the info layout
                            // hidden.
                            @Override
                            public void onError(Exception er) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    private void setupListeners() {

        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Ads show only when the user is not on the no-ads plan and ads are active.
     */
    private boolean shouldShowAds() {

        boolean isNoAdsPlan = UserPrefs.isNadsPlan(getApplicationContext());
        boolean adsEnabled = UserPrefs.isAdsActive(getApplicationContext());
        return !isNoAdsPlan && adsEnabled;
    }

    /**
     * super.onBackPressed is not called. On the no-ads plan back finishes with the result;
     * otherwise the whole task goes to the background and this screen stays alive.
     */
    @Override
    public void onBackPressed() {

        if (UserPrefs.isNadsPlan(getApplicationContext())) {
            finishWithResult();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.stats_activity_layout), getWindow());

        timeText = findViewById(R.id.stats_connection_time_text);
        downloadText = findViewById(R.id.stats_download_text);
        uploadText = findViewById(R.id.stats_upload_text);
        trafficLayout = findViewById(R.id.stats_traffic_layout);
        flagImage = findViewById(R.id.stats_flag_image);
        countryText = findViewById(R.id.stats_country_text);
        cityText = findViewById(R.id.stats_city_text);
        infoLayout = findViewById(R.id.stats_info_layout);
        loadingView = findViewById(R.id.stats_loading_view);
        closeButton = findViewById(R.id.settings_button_close);

        String protocol = UserPrefs.getGhostPort(getApplicationContext());
        if (protocol.equals("ghost_v2ray")) {
            trafficLayout.setVisibility(View.GONE);
        }

        setupListeners();
        fetchCountryInfo();

        if (shouldShowAds()) {
            loadInterstitialAd();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        VpnStatus.removeByteCountListener(byteCountListener);
        handler.removeCallbacks(timerTask);
        // Stops the queue created in onCreate, so a late location reply does not reach the
        // listeners.
        requestQueue.stop();
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Paired with onResume so at most one timer chain and one byte-count registration exist
        // while visible.
        VpnStatus.removeByteCountListener(byteCountListener);
        handler.removeCallbacks(timerTask);
    }

    @Override
    protected void onResume() {

        super.onResume();

        String protocol = UserPrefs.getGhostPort(getApplicationContext());
        boolean isOpenVpnProtocol = protocol.equals("ghost_oudp") || protocol.equals("ghost_otcp");

        // For OpenVPN ports the screen closes itself unless VpnStatus.isVPNActive() is true. Other ports show only
        // the timer and location.
        if (isOpenVpnProtocol) {
            if (VpnStatus.isVPNActive()) {
                VpnStatus.addByteCountListener(byteCountListener);
            } else {
                finish();
            }
        }

        // The timer restarts on every resume after onPause removed it; a zero delay runs it on the
        // next pass of the main loop.
        handler.postDelayed(timerTask, 0);
        showAppOpenAdIfRequested();
    }
}

/*
 * Handles the configuration reply that follows a valid token. It parses the JSON, copies its
 * settings into UserPrefs, and then asks the activity to fetch servers with a ServersCallback
 * built on itself. It reaches the PremiumActivity through the TokenCallback it holds, and reads
 * the progress dialog from there for feedback. Every JSON read comes before the first preference
 * write, so a missing or mistyped required key ends in the JSONException handler before anything
 * is stored. Each failure path posts a long toast and the dialog's failure state to the UI thread.
 */
package com.zalmedor.greennet.activity;

import app.dialogs.ProgressDialog2;

import android.widget.Toast;

import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The second link of the chain: TokenCallback creates it, and it in turn creates the
 * ServersCallback.
 */
class ConfigCallback implements com.zalmedor.greennet.callback.ResultCallback {

    /**
     * Gives access to the activity for contexts, UI posting, the progress dialog and the next
     * fetch; ServersCallback reaches the activity through this same field.
     */
    final TokenCallback tokenCallback;

    ConfigCallback(TokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onFailure(Exception ex) {
        // A failed request gets the same debug tag as a parse failure below, so only the exception
        // text tells them apart.
        AppUtils.logDebug("DEVLOG_GET_CONF_FAIL", ex.toString(), 7, false);
        // The toast and dialog are touched only from the main thread, so they are posted rather
        // than run on the calling thread.
        this.tokenCallback.activity.runOnUiThread(this::showConfigError);
    }

    /**
     * A long toast plus the dialog's failure state; the null check covers an activity that has no
     * progress dialog at the moment.
     */
    private void showConfigError() {
        Toast.makeText(this.tokenCallback.activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        ProgressDialog2 dialog = this.tokenCallback.activity.progress;
        if (dialog != null) {
            dialog.showFailure();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to String and parsed in applyConfig on the same thread that delivered
        // it.
        applyConfig((String) obj);
    }

    /**
     * Parses the reply in two layers: an outer object with the status "m" and a field "d", then
     * "d" itself as the settings object.
     */
    public void applyConfig(String response) {
        JSONException jSONException;
        String hosterrr = "ghost_oudp";
        try {
            JSONObject jSONObject = new JSONObject(response);
            String message = jSONObject.getString("m");
            // The status is compared in lower case, so "OK" and "Ok" both pass; anything else logs
            // event 7004 and returns before any preference is touched.
            if (message == null || !message.toLowerCase().equals("ok")) {
                EventLogger.logEndpointError(this.tokenCallback.activity.getApplicationContext(), 7004, new Exception("Response is not ok"), "config");
                this.tokenCallback.activity.runOnUiThread(this::showServerStatusError);
                return;
            }
            // "d" is fetched as text and then parsed again into its own JSONObject.
            JSONObject d = new JSONObject(jSONObject.getString("d"));
            // getBoolean, getString and getInt throw JSONException when a key is absent or has the
            // wrong type, which jumps to the outer catch and skips every write.
            boolean adsActive = d.getBoolean("mActive");
            String adId = d.getString("mId");
            boolean beforeActMethod = d.getBoolean("beforeActMethod");
            String fi = d.getString("firstInt");
            String si = d.getString("secondInt");
            String fn = d.getString("firstNat");
            String sn = d.getString("secondNat");
            // Each optional flag has its own try, so a missing key falls back to false without
            // affecting the others.
            boolean df;
            try {
                df = d.getBoolean("dontFirstInt");
            } catch (Exception ex) {
                df = false;
            }

            boolean dn;
            try {
                dn = d.getBoolean("dontFirstNat");
            } catch (Exception ex) {
                dn = false;
            }

            boolean ao;
            try {
                ao = d.getBoolean("dontAAO");
            } catch (Exception ex) {
                ao = false;
            }

            boolean ap;
            try {
                ap = d.getBoolean("alwaysOfferPlans");
            } catch (Exception ex) {
                ap = false;
            }

            d.getBoolean("avoidSp");
            String hoster = d.getString("port");
            d.getString("vblocks");
            // A protocol recommended for the user's country overrides the configured port
            try {
                JSONObject pfc;

                // All three arrays must exist; if any is missing, or anything else in this block
                // throws, the empty catch keeps the port read from the config.
                pfc = d.getJSONObject("protsForCountries");
                JSONArray msf = pfc.getJSONArray("ghost_v2ray");
                JSONArray msp = pfc.getJSONArray("ghost_oudp");
                JSONArray msfe = pfc.getJSONArray("ghost_otcp");

                boolean rh = this.tokenCallback.activity.matchesCountryProtocol(msp);
                boolean efu = this.tokenCallback.activity.matchesCountryProtocol(msfe);

                // Precedence is v2ray, then otcp, then oudp. If both the v2ray and oudp lists
                // match the country, hoster becomes ghost_v2ray; with no match, it keeps the
                // configured port.
                if (this.tokenCallback.activity.matchesCountryProtocol(msf))
                    hoster = "ghost_v2ray";
                else if (efu)
                    hoster = "ghost_otcp";
                else if (rh) {
                    hoster = hosterrr;
                }

            } catch (Exception e) {
            }

            boolean allowUpdateAnnouncements;
            try {
                allowUpdateAnnouncements = d.getBoolean("allowUpdateAnnouncements");
            } catch (Exception ex) {
                allowUpdateAnnouncements = false;
            }

            // These keys are required again; a missing one aborts the whole update through the
            // outer catch.
            int beforeActTimeout = d.getInt("beforeActTimeout");
            int afterActTimeout = d.getInt("afterActTimeout");
            int afterActTimerTimeout = d.getInt("afterActTimerTimeout");
            boolean liset = d.getBoolean("liset");
            int livar = d.getInt("livar");
            boolean http1 = d.getBoolean("http1");
            boolean cert = d.getBoolean("cert");
            boolean npool = d.getBoolean("npool");
            String exceps = d.getString("exceps");
            String pubId = d.getString("pubId");

            boolean dimx;

            dimx = d.getBoolean("setProxyForVPN");
            // This value comes from the SIM country code as judged by AppUtils.isEuCountry, not
            // from the config, and is stored below as the EU, GB or unknown flag.
            boolean esap = AppUtils.isEuCountry(UserPrefs.getSimCountryIso(this.tokenCallback.activity.getApplicationContext()));

            String ovpnTimeout = "1,1,1,1";
            String[] ovpnTimeoutArray = ovpnTimeout.split(",");
            boolean isStuckTimerEnabled = d.getBoolean("isStuckTimerEnabled");
            int stuckTimerDuration = d.getInt("stuckTimerDuration");


            boolean useXrayChooser = false;
            int timeMultiplierPerConfig = 5000;
            int checkTimes = 3;
            int firstCheckTime = 1;
            int eachRoundWaitingTime = 60000;
            // One try covers all five keys, read in order. If useXrayChooser is present but
            // timeMultiplierPerConfig is missing, the flag takes the server value while the four
            // numbers keep 5000, 3, 1 and 60000.
            try {
                useXrayChooser = d.getBoolean("useXrayChooser");

                timeMultiplierPerConfig = d.getInt("timeMultiplierPerConfig");
                checkTimes = d.getInt("checkTimes");
                firstCheckTime = d.getInt("firstCheckTime");
                eachRoundWaitingTime = d.getInt("eachRoundWaitingTime");
            } catch (Exception unn) {
            }

            String whenIrActivated;
            try {
                whenIrActivated = d.getString("irLandingPage_v171");
            } catch (Exception ex) {
                whenIrActivated = "";
            }

            boolean whetherShowStuckDialog;
            try {
                whetherShowStuckDialog = d.getBoolean("showStuckDialog");
            } catch (Exception ex) {
                whetherShowStuckDialog = false;
            }


            String premiumPanel;

            // Starts from the stored panel address, so when the key is absent the same value is
            // written back instead of being cleared.
            premiumPanel = UserPrefs.getPremiumPanel(this.tokenCallback.activity.getApplicationContext());

            try {
                premiumPanel = d.getString("premiumPanel");
            } catch (Exception ex) {

            }

            boolean filock;

            try {
                filock = d.getBoolean("filock");
            } catch (Exception ex) {
                filock = false;
            }

            // The value 3 is kept when the key is missing or is not an int.
            int pets = 3;

            try {
                pets = d.getInt("p_test_expire_days_v170");
            } catch (Exception ex) {
            }

            boolean can_set_smart = false;

            try {
                can_set_smart = d.getBoolean("can_set_smart");
            } catch (Exception ex) {
            }

            // can_set_smart defaults to false, so without the key the config's useXrayChooser
            // value is written.
            UserPrefs.setCanSetSmartConnection(this.tokenCallback.activity.getApplicationContext(), can_set_smart);

            // When smart connection may be set, the stored useXrayChooser is left unchanged and
            // the config value is not applied.
            if (!can_set_smart)
                UserPrefs.setUseXrayChooser(this.tokenCallback.activity.getApplicationContext(), useXrayChooser);

            UserPrefs.setTimeMultiplierPerConfig(this.tokenCallback.activity.getApplicationContext(), timeMultiplierPerConfig);
            UserPrefs.setXrayChooserCheckTimes(this.tokenCallback.activity.getApplicationContext(), checkTimes);
            UserPrefs.setXrayChooserFirstCheckTime(this.tokenCallback.activity.getApplicationContext(), firstCheckTime);
            UserPrefs.setXrayChooserEachRoundWaitingTime(this.tokenCallback.activity.getApplicationContext(), eachRoundWaitingTime);

            UserPrefs.setBeforeActMethod(this.tokenCallback.activity.getApplicationContext(), beforeActMethod);
            UserPrefs.setAdsActive(this.tokenCallback.activity.getApplicationContext(), adsActive);
            UserPrefs.setAdId(this.tokenCallback.activity.getApplicationContext(), adId);

            UserPrefs.setFirstInt(this.tokenCallback.activity.getApplicationContext(), fi);
            UserPrefs.setFirstNat(this.tokenCallback.activity.getApplicationContext(), fn);
            UserPrefs.setSecondInt(this.tokenCallback.activity.getApplicationContext(), si);
            UserPrefs.setSecondNat(this.tokenCallback.activity.getApplicationContext(), sn);

            UserPrefs.setDontFirstInt(this.tokenCallback.activity.getApplicationContext(), df);
            // This is reset to false on every successful update; no key is read for it.
            UserPrefs.setDontSecondInt(this.tokenCallback.activity.getApplicationContext(), false);
            UserPrefs.setDontFirstNat(this.tokenCallback.activity.getApplicationContext(), dn);
            UserPrefs.setDontAao(this.tokenCallback.activity.getApplicationContext(), ao);

            UserPrefs.setAlwaysOfferPlans(this.tokenCallback.activity.getApplicationContext(), ap);

            // The chosen port is always saved as the automatic port. It becomes the active port
            // only while the protocol setting is automatic, so a manual choice survives a config
            // refresh.
            UserPrefs.setGhostPortAuto(this.tokenCallback.activity.getApplicationContext(), hoster);
            if (UserPrefs.isProtocolAutomatic(this.tokenCallback.activity.getApplicationContext())) {
                UserPrefs.setGhostPort(this.tokenCallback.activity.getApplicationContext(), hoster);
            }

            UserPrefs.setBeforeCheckTimeout(this.tokenCallback.activity.getApplicationContext(), beforeActTimeout);
            UserPrefs.setAfterCheckTimeout(this.tokenCallback.activity.getApplicationContext(), afterActTimeout);
            UserPrefs.setAfterCheckTimerTimeout(this.tokenCallback.activity.getApplicationContext(), afterActTimerTimeout);

            UserPrefs.setLisetValue(this.tokenCallback.activity.getApplicationContext(), liset);
            UserPrefs.setLivarValue(this.tokenCallback.activity.getApplicationContext(), livar);

            UserPrefs.setHttp1Value(this.tokenCallback.activity.getApplicationContext(), http1);
            UserPrefs.setCertValue(this.tokenCallback.activity.getApplicationContext(), cert);

            UserPrefs.setNpoolValue(this.tokenCallback.activity.getApplicationContext(), npool);
            UserPrefs.setExcepsString(this.tokenCallback.activity.getApplicationContext(), exceps);

            UserPrefs.setNetworkPId(this.tokenCallback.activity.getApplicationContext(), pubId);

            UserPrefs.setInEuOrGbOrUnknown(this.tokenCallback.activity.getApplicationContext(), esap);
            UserPrefs.setOvpnMaxConnectRetries(this.tokenCallback.activity.getApplicationContext(), ovpnTimeoutArray[0]);
            UserPrefs.setOvpnConnectRetries(this.tokenCallback.activity.getApplicationContext(), ovpnTimeoutArray[1]);
            UserPrefs.setOvpnMaxRetryTime(this.tokenCallback.activity.getApplicationContext(), ovpnTimeoutArray[2]);
            UserPrefs.setOvpnConnectionTimeout(this.tokenCallback.activity.getApplicationContext(), ovpnTimeoutArray[3]);

            UserPrefs.setProxyForVpn(this.tokenCallback.activity.getApplicationContext(), dimx);

            UserPrefs.setStuckTimerEnabled(this.tokenCallback.activity.getApplicationContext(), isStuckTimerEnabled);
            UserPrefs.setStuckTimerDuration(this.tokenCallback.activity.getApplicationContext(), stuckTimerDuration);
            UserPrefs.setAllowUpdateAnnouncements(this.tokenCallback.activity.getApplicationContext(), allowUpdateAnnouncements);
            UserPrefs.setIrLand(this.tokenCallback.activity.getApplicationContext(), whenIrActivated);
            UserPrefs.setWhetherShowStuckDialog(this.tokenCallback.activity.getApplicationContext(), whetherShowStuckDialog);
            UserPrefs.setPremiumPanel(this.tokenCallback.activity.getApplicationContext(), premiumPanel);
            UserPrefs.setFilock(this.tokenCallback.activity.getApplicationContext(), filock);
            UserPrefs.setPetExD(this.tokenCallback.activity.getApplicationContext(), pets);
            // Reached only after every write. The server fetch continues the chain, and
            // ServersCallback reaches the activity through this instance.
            this.tokenCallback.activity.fetchAndApplyServers(new ServersCallback(this));
            return;
        } catch (JSONException e) {
            // Any JSONException from the outer parse or from a required key lands here, and all
            // reads from the JSON precede the first preference write.
            jSONException = e;
            AppUtils.logDebug("DEVLOG_GET_CONF_FAIL", jSONException.toString(), 7, false);
            // Logged as event 7002 with JSONObject's class name, which keeps it separate from the
            // 7004 logged for a status that is not ok.
            EventLogger.logError(this.tokenCallback.activity.getApplicationContext(), 7002, JSONObject.class.getCanonicalName(), jSONException);
            this.tokenCallback.activity.runOnUiThread(this::showConfigParseError);
        }
    }

    /**
     * Shown when the status field is not ok.
     */
    private void showServerStatusError() {
        Toast.makeText(this.tokenCallback.activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        ProgressDialog2 dialog = this.tokenCallback.activity.progress;
        if (dialog != null) {
            dialog.showFailure();
        }
    }

    /**
     * Shown after a JSONException while parsing the reply.
     */
    private void showConfigParseError() {
        Toast.makeText(this.tokenCallback.activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        ProgressDialog2 dialog = this.tokenCallback.activity.progress;
        if (dialog != null) {
            dialog.showFailure();
        }
    }
}

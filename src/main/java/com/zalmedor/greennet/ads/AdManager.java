/*
 * Holds one interstitial loader per placement (connect, disconnect, stats) and the loader whose ad
 * was last shown. loadAds creates the loaders lazily and asks each to load. It skips everything
 * under the no-ads plan or when ads are inactive, and skips connect and disconnect when
 * isDontFirstInt is true. The show methods only attach a callback; the loader's own show displays
 * the ad and records itself through setCurrentAd.
 */
package com.zalmedor.greennet.ads;

import android.content.Context;

import com.zalmedor.greennet.helpers.UserPrefs;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdManager {

    private static AdManager instance = null;

    private InterstitialLoader connectAd;
    private InterstitialLoader disconnectAd;
    private InterstitialLoader statsAd;
    private InterstitialLoader currentAd;

    private Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Any context passed after the first call is ignored, because the cached instance keeps the
     * one it was built with.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public InterstitialLoader getConnectAd() {
        return connectAd;
    }

    public InterstitialLoader getDisconnectAd() {
        return disconnectAd;
    }

    public InterstitialLoader getStatsAd() {
        return statsAd;
    }

    /**
     * Can be called repeatedly: existing loaders are reused, and loadIfNeeded(false) starts a
     * request only when none is in flight, auto-load is on, and the ad is missing or over 60
     * seconds old.
     */
    public void loadAds(){
        boolean dontLoad = false;
        if (UserPrefs.isNadsPlan(context.getApplicationContext()) ||
            !UserPrefs.isAdsActive(context.getApplicationContext())) dontLoad = true;
        if (!dontLoad) {
            if(!UserPrefs.isDontFirstInt(context.getApplicationContext())){
                if (connectAd == null){
                    connectAd = new InterstitialLoader(context,"YOUR_CONNECT_AD_UNIT_ID", "connect");
                }
                connectAd.loadIfNeeded(false);
            }
            // Uses the same flag as the connect block, so the connect and disconnect loaders are
            // created and loaded together or not at all.
            if (!UserPrefs.isDontFirstInt(context.getApplicationContext())) {
                if (disconnectAd == null) {
                    disconnectAd = new InterstitialLoader(context, "YOUR_DISCONNECT_AD_UNIT_ID", "disconnect");
                }
                disconnectAd.loadIfNeeded(false);
            }
            if (statsAd == null) {
                statsAd = new InterstitialLoader(context,"YOUR_STATS_AD_UNIT_ID", "stats");
            }
            statsAd.loadIfNeeded(false);
        }
    }

    public void setConnectAd(InterstitialLoader connectAd) {
        this.connectAd = connectAd;
    }

    /**
     * Displays nothing itself; setListener also attaches the callback to the cached ad if one is
     * loaded. A null loader, as before loadAds, makes this do nothing.
     */
    public void showConnectAd(FullScreenContentCallback listener) {
        if (connectAd != null){
            connectAd.clearListener();
            connectAd.setListener(listener);
        }

    }

    public void showDisconnectAd(FullScreenContentCallback listener) {
        if (disconnectAd != null){
            disconnectAd.clearListener();
            disconnectAd.setListener(listener);
        }

    }

    public void showStatsAd(FullScreenContentCallback listener) {
        if (statsAd != null) {
            statsAd.clearListener();
            statsAd.setListener(listener);
        }
    }

    public void setDisconnectAd(InterstitialLoader disconnectAd) {
        this.disconnectAd = disconnectAd;
    }

    public void setStatsAd(InterstitialLoader statsAd) {
        this.statsAd = statsAd;
    }

    /**
     * The loader whose ad was shown last, or null before any ad was shown.
     */
    public InterstitialLoader getCurrentAd() {
        return currentAd;
    }

    /**
     * Package-private so that InterstitialLoader.show can record itself just before it displays
     * its ad.
     */
    void setCurrentAd(InterstitialLoader currentAd) {
        this.currentAd = currentAd;
    }
}

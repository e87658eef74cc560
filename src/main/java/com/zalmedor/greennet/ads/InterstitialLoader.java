package com.zalmedor.greennet.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalmedor.greennet.helpers.UserPrefs;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.time.Duration;
import java.time.Instant;

/**
 * Wraps a single interstitial ad unit. It keeps at most one loaded ad, plus the time it loaded and
 * a loading flag so requests do not overlap.
 */
public class InterstitialLoader {

    private boolean loading;
    private InterstitialAd ad;
    private Context context;
    private Instant loadedAt;
    private String adUnitId;
    private String placement;
    private FullScreenContentCallback listener;
    private boolean autoLoad = true;

    public InterstitialLoader(Context context, String adUnitId, String placement) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    private AdRequest buildRequest() {
        AdRequest.Builder builder;

        // For EU, GB or unknown regions without personalised consent, the request carries npa=1.
        // Everywhere else it is a plain request.
        if(UserPrefs.isInEuOrGbOrUnknown(context.getApplicationContext())){
            // Check the user's consent choice
            if (UserPrefs.isUmpIsPersonalizedAds(context.getApplicationContext())){
                builder = new AdRequest.Builder();
            }else{
                // Create an Extra object
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                // Pass the object to the AdRequest by using a builder
                builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
        }else{
            builder = new AdRequest.Builder();
        }

        return builder.build();
    }

    /**
     * Measures the age of the cached ad, in whole seconds, since it loaded. It needs loadedAt to
     * be set, which the shown code guarantees by checking isLoaded first.
     */
    private boolean isOlderThan(int seconds) {
        return Duration.between(loadedAt, Instant.now()).getSeconds() > seconds;
    }

    public void clearAd(){
        ad = null;
    }

    public void clearListener(){
        if (listener != null){
            listener = null;
        }
    }

    public void load() {
        AdRequest request = buildRequest();
        // The flag is set before the async call so that a second loadIfNeeded cannot start a
        // duplicate request. Both callbacks clear it.
        loading = true;
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                ad = null;
                loading = false;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                loading = false;
                loadedAt = Instant.now();
                ad = interstitialAd;
            }
        });
    }

    public boolean isLoaded() {
        return ad != null ;
    }

    public void loadIfNeeded(boolean force) {
        // With auto-load off, only a forced load (from show, when nothing is cached) starts one.
        if (!force && !autoLoad) {
            return;
        }
        if(!loading) {
            // Reloads when forced, when nothing is cached, or when the cached ad is more than 60
            // seconds old.
            if (force || !isLoaded() || isLoaded() && isOlderThan(60)) {
                load();
            }
        }
    }

    public void setListener(FullScreenContentCallback listener) {
        this.listener = listener;
        if (ad!=null)
            ad.setFullScreenContentCallback(listener);
    }

    /**
     * If no ad is cached, this starts a forced load and shows nothing. The caller has to call show
     * again later.
     */
    public void show(Activity activity) {
        if (ad != null){
            AdManager.getInstance(context).setCurrentAd(this);
            ad.setFullScreenContentCallback(listener);
            ad.show(activity);
        }
        else{
            loadIfNeeded(true);
        }
    }

    /**
     * Turns the unforced loads of loadIfNeeded on or off; a screen that may show the cached ad
     * turns them off, and the ad's callbacks turn them on again.
     */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * True when no ad is cached, for example once a shown ad has been cleared by its callback.
     */
    public boolean isFinished() {
        return ad == null;
    }
}

package com.zalmedor.greennet.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalmedor.greennet.helpers.PreferencesManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

import j.b.a.d_2;
import j.b.a.e_2;

/**
 * Wraps a single interstitial ad unit. It keeps at most one loaded ad, plus the time it loaded and
 * a loading flag so requests do not overlap.
 */
public class InterstitialLoader {

    private boolean loading;
    private com.google.android.gms.ads.c0.a ad;
    private Context context;
    private e_2 loadedAt;
    private String adUnitId;
    private String placement;
    private l listener;

    public InterstitialLoader(Context context, String adUnitId, String placement) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    private f_2 buildRequest() {
        f_2.a builder;

        // For EU, GB or unknown regions without personalised consent, the request carries npa=1.
        // Everywhere else it is a plain request.
        if(PreferencesManager.isInEuOrGbOrUnknown(context.getApplicationContext())){
            // Check the user's consent choice
            if (PreferencesManager.isPersonalizedAds(context.getApplicationContext())){
                builder = new f_2.a();
            }else{
                // Create an Extra object
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                // Pass the object to the AdRequest by using a builder
                builder = new f_2.a().b(AdMobAdapter.class, extras);
            }
        }else{
            builder = new f_2.a();
        }

        return builder.c();
    }

    /**
     * Measures the age of the cached ad, in whole seconds, since it loaded. It needs loadedAt to
     * be set, which the shown code guarantees by checking isLoaded first.
     */
    private boolean isOlderThan(int seconds) {
        return d_2.e(loadedAt, e_2.E()).q() > seconds;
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
        f_2 request = buildRequest();
        // The flag is set before the async call so that a second loadIfNeeded cannot start a
        // duplicate request. Both callbacks clear it.
        loading = true;
        com.google.android.gms.ads.c0.a.b(context, adUnitId, request, new com.google.android.gms.ads.c0.b_2(){
            @Override
            public void a(m error) {
                ad = null;
                loading = false;
            }

            @Override
            public void b(com.google.android.gms.ads.c0.a interstitialAd) {
                loading = false;
                loadedAt = e_2.E();
                ad = interstitialAd;
            }
        });
    }

    public boolean isLoaded() {
        return ad != null ;
    }

    public void loadIfNeeded(boolean force) {
        if(!loading) {
            // Reloads when forced, when nothing is cached, or when the cached ad is more than 60
            // seconds old.
            if (force || !isLoaded() || isLoaded() && isOlderThan(60)) {
                load();
            }
        }
    }

    public void setListener(l listener) {
        this.listener = listener;
        if (ad!=null)
            ad.c(listener);
    }

    /**
     * If no ad is cached, this starts a forced load and shows nothing. The caller has to call show
     * again later.
     */
    public void show(Activity activity) {
        if (ad != null){
            ad.c(listener);
            ad.e(activity);
        }
        else{
            loadIfNeeded(true);
        }
    }
}

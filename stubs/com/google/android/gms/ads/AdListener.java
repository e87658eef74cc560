// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (play-services-ads, the API before
// version 20), which no registry here serves. The callbacks the app overrides, each empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of Google Mobile Ads (play-services-ads),
// which no registry here serves. The same five callbacks, each empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}

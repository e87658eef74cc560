// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (play-services-ads), which no
// registry here serves, and for the ad service behind it, which is not rebuilt. A load succeeds on the main thread
// with an ad that has nothing to display.
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        final RewardedAd ad = new RewardedAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }
}

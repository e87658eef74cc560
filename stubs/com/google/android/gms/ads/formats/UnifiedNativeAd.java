// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd of Google Mobile Ads (play-services-ads, the API
// before version 20), which no registry here serves: a loaded native ad and its assets (made by the AdLoader
// stand-in).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String headline;
    private final String callToAction;
    private final NativeAd.Image icon;
    private final VideoController videoController = new VideoController();
    private boolean destroyed;

    public UnifiedNativeAd(String headline, String callToAction, NativeAd.Image icon) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
        destroyed = true;
    }
}

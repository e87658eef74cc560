// Stand-in for com.google.android.gms.ads.formats.NativeAd of Google Mobile Ads (play-services-ads, the API before
// version 20), which no registry here serves. Only its Image, an asset of a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

// Stand-in for com.google.android.gms.ads.nativead.NativeAd of Google Mobile Ads (play-services-ads), which no
// registry here serves. The callers only pass it along (no native ad is ever loaded).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}

// Stand-in for com.google.ads.mediation.admob.AdMobAdapter of Google Mobile Ads (play-services-ads), which no
// registry here serves. The app only names the class, as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

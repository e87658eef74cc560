// Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads (play-services-ads), which no registry
// here serves: the error handed to a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

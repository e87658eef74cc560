// Stand-in for com.google.android.gms.ads.VideoController of Google Mobile Ads (play-services-ads), which no
// registry here serves: the video of a native ad (the stand-in ads have none).
package com.google.android.gms.ads;

public final class VideoController {
}

// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of Google Mobile Ads (play-services-ads), which no
// registry here serves: the reward a rewarded ad grants (nothing reads its amount or type).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

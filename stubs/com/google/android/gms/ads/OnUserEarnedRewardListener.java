// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener of Google Mobile Ads (play-services-ads), which
// no registry here serves: called when the user earned the reward of a rewarded ad (the stand-in ad never calls it).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}

package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** A native ad placement with its ad unit. */
enum class TunnelAction(val adUnitId: String) {
    HOME("YOUR_NATIVE_AD_UNIT_ID")
}

/** Keeps a loaded interstitial in AdManager; [onLoaded] runs after the load either way. */
class InterstitialLoadCallback(private val onLoaded: (() -> Unit)?) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AdManager.interstitialAd = interstitialAd
        onLoaded?.invoke()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        onLoaded?.invoke()
    }
}

/** Keeps a loaded rewarded ad in AdManager and ends its load. */
class RewardedLoadCallback : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        AdManager.rewardedAd = rewardedAd
        AdManager.loadingRewarded = false
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdManager.loadingRewarded = false
    }
}

/** Keeps a loaded native ad for its placement in AdManager. */
class NativeLoadCallback(private val item: TunnelAction) {
    fun onAdLoaded(ad: UnifiedNativeAd) {
        AdManager.loadedAds[item] = ad
        AdManager.pendingNativeLoads.remove(item)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onAdFailedToLoad(errorCode: Int) {
        AdManager.pendingNativeLoads.remove(item)
    }
}

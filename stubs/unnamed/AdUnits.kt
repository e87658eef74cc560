// Kotlin-side names of the Google Mobile Ads stand-ins that AdManager uses: InterstitialAdUnit, RewardedAdUnit,
// NativeAdUnit (a native ad through AdLoader), AdRequest(AdRequestBuilder(1)) = AdRequest.Builder().build().
package unnamed

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

typealias InterstitialAdUnit = com.google.android.gms.ads.interstitial.InterstitialAd
typealias RewardedAdUnit = com.google.android.gms.ads.rewarded.RewardedAd
typealias AdRequestBuilder = AdRequest.Builder

@Suppress("UNUSED_PARAMETER")
fun AdRequestBuilder(kind: Int) = AdRequest.Builder()

fun AdRequest(builder: AdRequest.Builder): AdRequest = builder.build()

object NativeAdUnit {
    fun load(context: Context, adUnitId: String, request: AdRequest, callback: NativeLoadCallback) {
        AdLoader.Builder(context, adUnitId)
            .forUnifiedNativeAd { callback.onAdLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) = callback.onAdFailedToLoad(errorCode)
            })
            .build()
            .loadAd(request)
    }
}

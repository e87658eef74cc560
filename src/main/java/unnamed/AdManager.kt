package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

object AdManager {
	var interstitialAd: InterstitialAdUnit? = null
	val interstitialLoadingState = MutableStateFlow(false)
	val interstitialLoading: StateFlow<Boolean> = interstitialLoadingState.asStateFlow()
	var lastInterstitialTime = 0L
	var rewardedAd: RewardedAdUnit? = null
	var loadingRewarded = false
	var lastRewardTime = 0L
	val appOpenLoadingState = MutableStateFlow(false)
	val appOpenLoading: StateFlow<Boolean> = appOpenLoadingState.asStateFlow()
	var lastAppOpenTime = 0L
	val loadedAds = LinkedHashMap<TunnelAction, Any>()
	val pendingNativeLoads = LinkedHashSet<TunnelAction>()
	var lastNativeTime = 0L
	var adsEnabled = false
	lateinit var appContext: Context

	var activityRef: WeakReference<Activity>? = null

	/** The tracked activity, unless it is finishing or already destroyed. */
	val currentActivity: Activity? get() = activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

	val mainHandler = Handler(Looper.getMainLooper())

	fun loadRewardedAd() {
		// Skip when ads are off, an ad is already held, or a rewarded load is in flight, so at
		// most one rewarded load is started at a time.
		if (!adsEnabled || rewardedAd != null || loadingRewarded) return
		loadingRewarded = true
		RewardedAdUnit.load(appContext, "YOUR_REWARDED_AD_UNIT_ID", AdRequest(AdRequestBuilder(1)), RewardedLoadCallback())
	}

	/** Loads an interstitial if needed; [onLoaded] runs right away when nothing has to be loaded. */
	fun loadInterstitialAd(onLoaded: (() -> Unit)?) {
		// When ads are off or an interstitial is already cached, the caller continues at once
		// instead of waiting for a load callback.
		if (!adsEnabled || interstitialAd != null) { onLoaded?.invoke(); return }
		InterstitialAdUnit.load(appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID", AdRequest(AdRequestBuilder(1)), InterstitialLoadCallback(onLoaded))
	}

	fun loadNativeAd(item: TunnelAction) {
		// The item is marked pending before loading, so a repeat call for it returns early until
		// it is loaded.
		if (!adsEnabled || loadedAds.containsKey(item) || item in pendingNativeLoads) return
		pendingNativeLoads.add(item)
		NativeAdUnit.load(appContext, item.adUnitId, AdRequest(AdRequestBuilder(1)), NativeLoadCallback(item))
	}

	suspend fun preloadAds() {
		// Both loads are started on the main thread.
		withContext(Dispatchers.Main) {
			loadInterstitialAd(null)
			loadRewardedAd()
		}
	}

	/**
	 * Hands a result callback to [show] and suspends until it is called, keeping
	 * [interstitialLoading] true meanwhile. Returns the reported result.
	 */
	suspend fun showAd(show: ((Boolean) -> Unit) -> Unit): Boolean {
		interstitialLoadingState.value = true
		var result = true
		try {
			val done = CompletableDeferred<Unit>()
			show { shown ->
				result = shown
				done.complete(Unit)
			}
			// If show never calls back, this stays suspended and the loading flag stays true.
			done.await()
		} finally {
			// Cleared even when the wait is cancelled.
			interstitialLoadingState.value = false
		}
		return result
	}

	/** Turns ads on or off as the remote config's mActive says (on when missing) and preloads them when on. */
	suspend fun applyRemoteConfig(config: RemoteConfig?) {
		adsEnabled = config?.json?.optBoolean("mActive", true) != false
		if (adsEnabled) preloadAds()
	}

	/** Waits while an app-open ad is loading. */
	suspend fun awaitAppOpenLoad() {
		appOpenLoading.first { !it }
	}

	/** Shows the loaded interstitial for [placement] on the current activity, waiting at most [timeoutMs]. */
	@Suppress("UNUSED_PARAMETER")
	suspend fun showInterstitial(placement: AdPlacement, timeoutMs: Long): Boolean {
		val ad = interstitialAd ?: return false
		val activity = currentActivity ?: return false
		interstitialAd = null
		val shown = withTimeoutOrNull(timeoutMs) {
			showAd { done ->
				ad.fullScreenContentCallback = object : FullScreenContentCallback() {
					override fun onAdDismissedFullScreenContent() = done(true)
					override fun onAdFailedToShowFullScreenContent(error: AdError) = done(false)
				}
				ad.show(activity)
			}
		} ?: false
		if (shown) lastInterstitialTime = System.currentTimeMillis()
		loadInterstitialAd(null)
		return shown
	}

	/** Shows the loaded rewarded ad on the current activity; true once the user earned its reward. */
	suspend fun showRewardedAd(): Boolean {
		val ad = rewardedAd ?: return false
		val activity = currentActivity ?: return false
		rewardedAd = null
		var earned = false
		showAd { done ->
			ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
				override fun onAdDismissedFullScreenContent() = done(earned)
				override fun onAdFailedToShowFullScreenContent(error: AdError) = done(false)
			})
			ad.show(activity) { earned = true }
		}
		if (earned) lastRewardTime = System.currentTimeMillis()
		loadRewardedAd()
		return earned
	}

	/**
	 * Loads and shows an app-open ad after [delayMs] when ads are on, an activity is shown and the last one
	 * ([lastShownAt]) is at least APP_OPEN_INTERVAL_MS ago; [onShown] runs once it was shown.
	 */
	suspend fun showAppOpenAd(lastShownAt: Long, delayMs: Long, onShown: () -> Unit) {
		if (!adsEnabled || System.currentTimeMillis() - lastShownAt < APP_OPEN_INTERVAL_MS) return
		delay(delayMs)
		val activity = currentActivity ?: return
		appOpenLoadingState.value = true
		val ad = try {
			suspendCancellableCoroutine<AppOpenAd?> { cont ->
				AppOpenAd.load(appContext, "YOUR_APP_OPEN_AD_UNIT_ID", AdRequest(AdRequestBuilder(1)), 1, object : AppOpenAd.AppOpenAdLoadCallback() {
					override fun onAdLoaded(appOpenAd: AppOpenAd) = cont.resume(appOpenAd)
					override fun onAdFailedToLoad(loadAdError: LoadAdError) = cont.resume(null)
				})
			}
		} finally {
			appOpenLoadingState.value = false
		}
		if (ad == null) return
		val shown = showAd { done ->
			ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
				override fun onAdDismissedFullScreenContent() = done(true)
				override fun onAdFailedToShowFullScreenContent(error: AdError) = done(false)
			})
			ad.show(activity)
		}
		if (shown) {
			lastAppOpenTime = System.currentTimeMillis()
			onShown()
		}
	}

	const val APP_OPEN_INTERVAL_MS = 4 * 60 * 60 * 1000L
}

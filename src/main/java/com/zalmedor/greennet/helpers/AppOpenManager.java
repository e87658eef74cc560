/*
 * Loads app-open ads and shows them when the app as a whole comes to the foreground. Activity
 * callbacks keep track of the foreground activity. The process-level ON_START event triggers
 * onStart, which checks user preferences and the activity type before calling showAdIfAvailable. A
 * loaded ad is kept with its load time and counts as available for four hours, and isLoadingAd
 * keeps requests from overlapping. AppOpenAdCallback shares the ad reference, showing flag and
 * handler, and clears the ad and reloads after dismissal; on the splash screen, the manager or the
 * callback sets its ready flag after a two-second delay.
 */
package com.zalmedor.greennet.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zalmedor.greennet.activity.AboutUsActivity;
import com.zalmedor.greennet.activity.AdsSettingsActivity;
import com.zalmedor.greennet.activity.GhostMain;
import com.zalmedor.greennet.activity.HelpActivity;
import com.zalmedor.greennet.activity.PremiumActivity;
import com.zalmedor.greennet.activity.SettingsActivity;
import com.zalmedor.greennet.activity.SplashActivity;
import com.zalmedor.greennet.activity.StatsActivity;
import com.zalmedor.greennet.activity.StepsActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
	private final Application application;
	/**
	 * Set on start and resume, and cleared only when that same activity is destroyed; onStart,
	 * createAdRequest and showAdIfAvailable all dereference it.
	 */
	private Activity currentActivity;
	/**
	 * Set by onAdLoaded and cleared by AppOpenAdCallback after dismissal, which is why it is
	 * package-visible.
	 */
	AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	private boolean isLoadingAd = false;
	boolean isShowingAd = false;

	/**
	 * Bound to the main looper, so the delayed splash-ready tasks posted here and in
	 * AppOpenAdCallback run on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Epoch milliseconds of the last successful load, read by isLoadedWithin.
	 */
	private long loadTime = 0;

	public AppOpenManager(Application myApplication) {
		this.application = myApplication;
		// Per-activity callbacks keep currentActivity up to date; the process-level observer
		// receives ON_START when the app returns to the foreground, not once per activity.
		myApplication.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

		// Both outcomes clear isLoadingAd so a later loadAd can try again; a failure leaves
		// appOpenAd as it was.
		loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
			@Override
			public void onAdLoaded(AppOpenAd ad) {
				appOpenAd = ad;
				isLoadingAd = false;
				loadTime = (new Date()).getTime();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				isLoadingAd = false;
			}
		};

	}

	private void hideSplashScreen() {
		((SplashActivity) currentActivity).ready = true;
	}

	private void hideSplashScreenDelayed() {
		((SplashActivity) currentActivity).ready = true;
	}

	public void loadAd() {
		// Does nothing while a fresh ad is held or a request is in flight; otherwise it marks
		// loading and starts one request, whose outcome arrives in loadCallback.
		if (isAdAvailable() || isLoadingAd)
			return;

		isLoadingAd = true;

		AdRequest request = createAdRequest();

		AppOpenAd.load(application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, 1, loadCallback);
	}

	private AdRequest createAdRequest() {
		AdRequest.Builder builder;
		// A plain request is built outside the EU/UK-or-unknown region, or inside it when the
		// stored consent allows personalized ads; only the remaining case gets the extras bundle.
		if (UserPrefs.isInEuOrGbOrUnknown(currentActivity.getApplicationContext())) {
			if (UserPrefs.isUmpIsPersonalizedAds(currentActivity.getApplicationContext())) {
				builder = new AdRequest.Builder();
			} else {
				// With non-personalized ads
				Bundle extras = new Bundle();
				extras.putString("npa", "1");

				builder = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, extras);
			}
		} else {
			builder = new AdRequest.Builder();
		}
		return builder.build();
	}

	public boolean isAdAvailable() {
		// Needs both a held ad and a load less than four hours ago.
		return appOpenAd != null && isLoadedWithin(4);
	}

	private boolean isLoadedWithin(long numHours) {
		long dateDifference = (new Date()).getTime() - this.loadTime;
		long numMilliSecondsPerHour = 3600000;
		// Example: a load three hours ago gives 10,800,000 ms, below 3,600,000 × 4 = 14,400,000,
		// so it is fresh; at exactly four hours it is stale because the comparison is strict.
		return (dateDifference < (numMilliSecondsPerHour * numHours));
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Clears only when the destroyed activity is the current one.
		if (currentActivity == activity) {
			currentActivity = null;
		}
	}

	/**
	 * Reached through the generated lifecycle adapter on process ON_START. The order matters: the
	 * splash screen is marked started first, then the method returns early for a splash launched
	 * with a non-empty url extra or for a user on the no-ads plan, before any ad or splash-ready
	 * timer is considered.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		String currentActivityName = currentActivity.getClass().getCanonicalName();

		if (currentActivityName == SplashActivity.class.getCanonicalName()) {
			((SplashActivity) currentActivity).isStarted = true;
		}

		if (currentActivityName == SplashActivity.class.getCanonicalName() && currentActivity.getIntent() != null && currentActivity.getIntent().getStringExtra("url") != null && !TextUtils.isEmpty(currentActivity.getIntent().getStringExtra("url")))
			return;

		if (UserPrefs.isNadsPlan(currentActivity.getApplicationContext())) {
			return;
		}

		// Ads are considered only when isAdsActive holds and isDontAao does not; otherwise the
		// splash screen just becomes ready after two seconds.
		if (UserPrefs.isAdsActive(currentActivity.getApplicationContext()) && !UserPrefs.isDontAao(currentActivity.getApplicationContext())) {

			// onStart shows ads only on these nine screens. On the ghost-mode screen with ghost
			// mode enabled, onGhostModeStart runs instead of the ad.
			if (currentActivityName == SplashActivity.class.getCanonicalName() || currentActivityName == AboutUsActivity.class.getCanonicalName() || currentActivityName == GhostMain.class.getCanonicalName() || currentActivityName == HelpActivity.class.getCanonicalName() || currentActivityName == SettingsActivity.class.getCanonicalName() || currentActivityName == StatsActivity.class.getCanonicalName() || currentActivityName == StepsActivity.class.getCanonicalName() || currentActivityName == PremiumActivity.class.getCanonicalName() || currentActivityName == AdsSettingsActivity.class.getCanonicalName()) {
				if (currentActivity != null && currentActivity.getClass().getCanonicalName() == GhostMain.class.getCanonicalName() && AppSettings.isGhostModeEnabled) {
					((GhostMain) currentActivity).onGhostModeStart();
				} else {
					showAdIfAvailable();
				}
			}
		} else {
			if (currentActivity.getClass().getCanonicalName() == SplashActivity.class.getCanonicalName()) {
				handler.postDelayed(() -> hideSplashScreen(), 2000);
			}
		}
	}

	/**
	 * Shows nothing while an ad is already on screen or none is fresh. When it shows, the callback
	 * captures the current activity's name and instance so it can release the splash screen later.
	 * Otherwise it asks loadAd for a new ad and releases the splash after two seconds, because no
	 * ad dismissal will do it.
	 */
	public void showAdIfAvailable() {
		if (!isShowingAd && isAdAvailable()) {
			AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this, currentActivity.getClass().getCanonicalName(), currentActivity);

			// Attached before show so the showed and dismissed events reach the callback.
			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			appOpenAd.show(currentActivity);
		} else {
			loadAd();

			if (currentActivity.getClass().getCanonicalName() == SplashActivity.class.getCanonicalName()) {
				handler.postDelayed(() -> hideSplashScreenDelayed(), 2000);
			}
		}
	}
}

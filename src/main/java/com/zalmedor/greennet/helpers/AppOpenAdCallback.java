/*
 * Handles an app-open ad's full-screen events for AppOpenManager, writing its package-visible ad
 * reference and showing flag and asking it for the next load. When the ad was shown over the
 * splash screen, it marks that screen stopped when the ad appears and ready two seconds after
 * dismissal, through the manager's main-thread handler.
 */
package com.zalmedor.greennet.helpers;

import android.app.Activity;

import com.zalmedor.greennet.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AppOpenAdCallback extends FullScreenContentCallback {
	final AppOpenManager manager;
	final String activityName;
	final Activity activity;

	AppOpenAdCallback(AppOpenManager manager, String name, Activity ctx) {
		this.manager = manager;
		this.activityName = name;
		this.activity = ctx;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// Set the reference to null so isAdAvailable() returns false.
		manager.appOpenAd = null;
		manager.isShowingAd = false;
		// loadAd returns early while an ad is still available, so clearing the reference above is
		// what lets this request start.
		manager.loadAd();
		if (this.activityName == SplashActivity.class.getCanonicalName()) {
			manager.handler.postDelayed(() -> ((SplashActivity) activity).ready = true, 2000);
		}
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		manager.loadAd();
	}

	@Override
	public void onAdShowedFullScreenContent() {
		manager.isShowingAd = true;
		if (activityName == SplashActivity.class.getCanonicalName()) {
			((SplashActivity) activity).stopped = true;
		}
	}
}

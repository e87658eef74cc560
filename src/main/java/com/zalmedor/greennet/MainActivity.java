/*
 * Hosts the app's Compose content. On creation it restores the saved theme choice, builds the
 * content around the VPN controller and, on a fresh start only, handles extras from the launching
 * intent. Later intents go through the same two handlers, which remove the extras they act on so
 * those extras are not acted on again. It also passes each touch to a tracker before normal
 * dispatch and can request an in-app review, with the outcome going to a completion listener.
 */
package com.zalmedor.greennet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ReviewErrors;
import unnamed.PlayLogger;
import unnamed.VpnController;
import unnamed.TouchTracker;
import unnamed.TaskSource;
import unnamed.CoroutineLaunchers;
import unnamed.AppContent;
import unnamed.ThemeResolver;
import unnamed.ComposeHost;
import unnamed.NumberParser;
import unnamed.g90;
import unnamed.TaskHandle;
import unnamed.ProductParamsItemBuilder;
import unnamed.TaskUtils;
import unnamed.ThemeMode;
import unnamed.ReviewApiException;
import unnamed.ReviewClient;
import unnamed.ReviewRequestTask;
import unnamed.SavedStateLambda;
import unnamed.ContextAvailableLambda;
import unnamed.BaseActivity;
import unnamed.LayoutDefaults;
import unnamed.j72;
import unnamed.ThemeValue;
import unnamed.ReviewCallback;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.PaywallReason;
import unnamed.CoroutineLaunchers;
import unnamed.ReviewCompletionListener;
import unnamed.u84;
import unnamed.ReviewService;
import unnamed.GreenNetUtils;
import unnamed.AppServices;

/**
 * Activity principal.
 * Gestiona tema, review e intents de paywall.
 */
public final class MainActivity extends BaseActivity {
    public static final int initialIndex = 0;
    /**
     * Holds the current ThemeMode; it starts as SYSTEM and onCreate overwrites it from
     * preferences.
     */
    public final j72 themeState;

    public MainActivity() {
        ((ProductParamsItemBuilder) this.savedStateRegistryController.savedStateRegistry).registerSavedStateProvider("androidx:appcompat", new SavedStateLambda(this));
        addOnContextAvailableListener(new ContextAvailableLambda(this));
        this.themeState = u84.w(ThemeMode.SYSTEM);
    }

    public static void handlePaywallIntent(Intent intent) {
        // The open_paywall extra is removed before the check so a repeat delivery does nothing;
        // the reason becomes UPGRADE only while getAdsEnabled reads false, and a null intent or a
        // missing extra changes nothing.
        if (intent != null && intent.getBooleanExtra("open_paywall", false)) {
            intent.removeExtra("open_paywall");
            AppServices appServices = AppServices.INSTANCE;
            if (!((Boolean) AppServices.billingManager().getAdsEnabled().getValue()).booleanValue()) {
                MutableStateFlow stateStore = AppServices.vpnController().getPaywallReason();
                stateStore.getClass();
                stateStore.setValue(PaywallReason.UPGRADE);
            }
        }
    }

    @Override public final boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getClass();
        // Tracker failures are ignored, so every event still reaches normal dispatch.
        try { TouchTracker.trackTouch(this, ev); } catch (Throwable observer) { }
        return super.dispatchTouchEvent(ev);
    }

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppServices appServices = AppServices.INSTANCE;
        String appearance;
        Object match;
        // The appearance preference defaults to "system", and a stored null becomes an empty key.
        String string = ((SharedPreferences) AppServices.prefsStore().prefs).getString("appearance", "system");
        if (string == null) appearance = "";
        else appearance = string;
        ThemeMode.Companion.getClass();
        // A linear search over ThemeMode.ENTRIES picks the first key equal to the stored string;
        // for example, an unrecognised stored value leaves match null, and SYSTEM is used.
        Iterator iterator = ThemeMode.ENTRIES.iterator();
        boolean eq; do {
            if (!iterator.hasNext()) { match = null; break; }
            match = iterator.next();
            eq = ((ThemeMode) match).key.equals(appearance);
        } while (!eq);
        ThemeMode themeMode = (ThemeMode) match;
        if (themeMode == null) themeMode = ThemeMode.SYSTEM;
        this.themeState.setValue(themeMode);
        ((ThemeMode) this.themeState.getValue()).apply(this);
        GreenNetUtils.lock(this, new ThemeValue(0, new ThemeResolver((byte) 20)), new ThemeValue(0, new ThemeResolver((byte) 20)));
        AppServices appServices2 = AppServices.INSTANCE;
        VpnController vpnController = AppServices.vpnController();
        // Intent extras are handled only on a fresh creation and are skipped when the activity is
        // recreated from saved state.
        if (bundle == null) {
            openPushUrl(this.getIntent());
            handlePaywallIntent(this.getIntent());
        }
        g90 cacheHolder = new g90(1554746775, true, new AppContent(this, vpnController, (byte) 0));
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.DEFAULT_LAYOUT_PARAMS;
        ViewGroup viewGroup = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        // An existing ComposeHost in the content frame is reused. Otherwise a new host is created,
        // and the decor view is tagged with this activity as lifecycle, view-model-store and
        // saved-state owner wherever none is found, before setContentView attaches it.
        View content = viewGroup.getChildAt(0);
        ComposeHost composeView = content instanceof ComposeHost ? (ComposeHost) content : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(cacheHolder);
        } else {
            ComposeHost composeView2 = new ComposeHost(this);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(cacheHolder);
            View decorView = this.getWindow().getDecorView();
            if (CoroutineLaunchers.findViewTreeLifecycleOwner(decorView) == null) decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            if (CoroutineLaunchers.findViewTreeViewModelStoreOwner(decorView) == null) decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            if (CoroutineLaunchers.findViewTreeSavedStateRegistryOwner(decorView) == null) decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            this.setContentView(composeView2, LayoutDefaults.DEFAULT_LAYOUT_PARAMS);
        }
    }

    @Override public final void onNewIntent(Intent intent) { intent.getClass();
        // A later intent gets the same URL and paywall handling as the launching one.
        super.onNewIntent(intent); openPushUrl(intent); handlePaywallIntent(intent); }

    public final void openPushUrl(Intent intent) {
        if (intent != null) {
            String value = intent.getStringExtra("push_url");
            // push_url takes precedence over url, and with neither present nothing happens.
            if (value == null && (value = intent.getStringExtra("url")) == null) return;
            if (NumberParser.startsWith((CharSequence)value, "https://", false)) {
                intent.removeExtra("push_url");
                intent.removeExtra("url");
                try {
                    Context context = this;
                    Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse(value)).addFlags(268435456);
                    context.startActivity(addFlags);
                } catch (Throwable launcher) { }
            }
        }
    }

    public final void requestInAppReview() {
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is returned.
        Context context = applicationContext == null ? this : applicationContext;
        final Object[] args = new Object[1];
        ProductParamsItemBuilder builder = new ProductParamsItemBuilder(new ReviewClient(context));
        ReviewClient reviewClient = (ReviewClient) builder.delegate;
        args[0] = reviewClient.packageName;
        PlayLogger logger = ReviewClient.logger;
        logger.logInfo("requestInAppReview (%s)", args);
        ReviewService reviewService = reviewClient.service;
        TaskHandle pendingTask;
        // Without a review service the request fails at once: an error is logged when PlayCore
        // error logging is on, and the failed task carries a ReviewApiException with status code
        // -1. Its message appends the text and anchor link for key -1 when ERROR_MESSAGES holds
        // that key, and otherwise uses an empty text.
        if (reviewService == null) {
            final Object[] args2 = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) { Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args2)); }
            final Locale defaultLocale = Locale.getDefault();
            final Integer errorCode = -1;
            final HashMap messages = ReviewErrors.ERROR_MESSAGES;
            final Integer key = -1;
            final String text = !messages.containsKey(key) ? ""
                    : (String) messages.get(key)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrors.ERROR_ANCHORS.get(key) + ")";
            final Status status = new Status(-1, String.format(defaultLocale, "Review Error(%d): %s", errorCode, text), null, null);
            pendingTask = TaskUtils.failedTask(new ReviewApiException(status));
        }
        else {
            // With a service, the request runs on the service's handler, and the returned task is
            // the one held by this TaskSource.
            final TaskSource taskSource = new TaskSource();
            final ReviewCallback callback = new ReviewCallback(reviewClient, taskSource, taskSource);
            reviewService.handler().post(new ReviewRequestTask(reviewService, taskSource, taskSource, callback));
            pendingTask = taskSource.task;
        }
        // Both paths end in one completion listener, which receives the builder and this activity.
        pendingTask.addOnCompleteListener(new ReviewCompletionListener(builder, this, (byte) 3));
    }
}

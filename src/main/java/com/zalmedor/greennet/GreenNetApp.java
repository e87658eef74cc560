/*
 * Builds the app's shared service graph at process start and keeps each piece in static fields of
 * AppServices, Analytics, AdManager and AppGlobals, where later code reads it. The preference
 * store and API client come first because most later constructors receive them. Analytics is wired
 * next, so crash capture, the launch event and network tracking start before the billing, server,
 * timing, VPN and ad services are built. Background jobs run on one shared application scope, and
 * the lifecycle observers are registered last.
 */
package com.zalmedor.greennet;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.zalmedor.greennet.push.PushService;

import java.io.File;
import java.util.List;

import unnamed.Pair;
import unnamed.GeoInfoLaunch;
import unnamed.VpnController;
import unnamed.DefaultNetworkCallback;
import unnamed.GroupRepository;
import unnamed.CrashReporter;
import unnamed.Bootstrap;
import unnamed.TimerConfig;
import unnamed.StartupTask;
import unnamed.BillingManager;
import unnamed.CoroutineSteps;
import unnamed.TunnelAction;
import unnamed.TokenStore;
import unnamed.DeviceTracker;
import unnamed.AppStateHolder;
import unnamed.AdManager;
import unnamed.NetworkMonitor;
import unnamed.StateSupplier;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.GeoInfoFetcher;
import unnamed.ObjectUtils;
import unnamed.EndpointLatencyProbe;
import unnamed.EndpointResolver;
import unnamed.qz1;
import unnamed.LifecycleTracker;
import unnamed.LicenseApi;
import unnamed.CoroutineLaunchers;
import unnamed.AppStateListener;
import unnamed.ServerCatalog;
import unnamed.RemoteConfigFetcher;
import unnamed.LogCategory;
import unnamed.PingScheduler;
import unnamed.ApiClient;
import unnamed.PrefetchLauncher;
import unnamed.AppServices;
import unnamed.ErrorResult;

/**
 * Application: inicializa servicios y hooks globales de lifecycle.
 * Registra callbacks y listeners globales.
 */
public final class GreenNetApp extends Application {
    @Override public final void onCreate() {
        super.onCreate();
        AppServices appServices = AppServices.INSTANCE;
        Context context = getApplicationContext();
        context.getClass();
        // The preference store must be set before the next lines, which read it back through
        // AppServices.prefsStore().
        AppServices.prefsStore = new AppStateHolder(context, (byte) 12);
        // Usage preferences are assigned only once per process; a value that is already set is
        // kept.
        if (AppGlobals.usagePrefs == null) {
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("greennet_usage", 0);
            sharedPreferences.getClass();
            AppGlobals.usagePrefs = sharedPreferences;
        }
        AppStateHolder prefsStore = AppServices.prefsStore();
        AppStateHolder prefsStore2 = AppServices.prefsStore();
        // The API client and its endpoint resolver get the same preference store instance, since
        // both reads return the field set above.
        ApiClient apiClient = new ApiClient(context, prefsStore, new EndpointResolver(context, prefsStore2));
        AppServices.apiClient = apiClient;
        Analytics analytics = Analytics.INSTANCE;
        ApiClient apiClient2 = AppServices.apiClient();
        Context context2 = context.getApplicationContext();
        context2.getClass();
        // Analytics keeps the application context; each later read of it is guarded by a
        // not-initialized check.
        Analytics.appContext = context2;
        Analytics.api = apiClient2;
        Context context3 = Analytics.appContext;
        if (context3 == null) {
            ObjectUtils.checkInitialized("appContext");
            throw null;
        }
        File filesDir = context3.getFilesDir();
        File file = new File(filesDir, "applog");
        file.mkdirs();
        Analytics.queueFile = new File(file, "queue.jsonl");
        Analytics.crashFile = new File(file, "crash.json");
        // The current default handler is read before CrashReporter replaces it and is passed to
        // CrashReporter's constructor.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(defaultUncaughtExceptionHandler));
        Analytics.enabled = true;
        CoroutineLaunchers.launch(Analytics.scope, null, new CoroutineSteps(2, null, (byte) 1), 3);
        Context context4 = Analytics.appContext;
        if (context4 == null) {
            ObjectUtils.checkInitialized("appContext");
            throw null;
        }
        // The network type is sampled once from the active network, and the registered
        // NetworkMonitor follows later default-network changes; a registration failure is ignored
        // so startup goes on.
        ConnectivityManager connectivityManager = (ConnectivityManager) context4.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null) {
            Analytics.networkType = Analytics.networkTypeOf(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()));
            try { connectivityManager.registerDefaultNetworkCallback(new NetworkMonitor(connectivityManager)); }
            catch (Throwable th) { }
        }
        Analytics.logEvent(LogCategory.INFO, 3003, "launch", Analytics.deviceInfo(), null);
        Context context5 = Analytics.appContext;
        if (context5 == null) {
            ObjectUtils.checkInitialized("appContext");
            throw null;
        }
        // firstLaunchLogged is written before the install checks, so the first-launch event is
        // tried at most once per stored preferences, even if the lookups below fail.
        SharedPreferences sharedPreferences2 = context5.getSharedPreferences("greennet_v2", 0);
        if (!sharedPreferences2.getBoolean("firstLaunchLogged", false)) {
            sharedPreferences2.edit().putBoolean("firstLaunchLogged", true).apply();
            Context context6 = Analytics.appContext;
            if (context6 == null) {
                ObjectUtils.checkInitialized("appContext");
                throw null;
            }
            PackageManager packageManager = context6.getPackageManager();
            Context context7 = Analytics.appContext;
            if (context7 == null) {
                ObjectUtils.checkInitialized("appContext");
                throw null;
            }
            String packageName = context7.getPackageName();
            Object runCatching;
            // Any exception from the package lookup becomes an ErrorResult and is then turned into
            // null, which skips the event.
            try {
                runCatching = packageManager.getPackageInfo(packageName, 0);
            } catch (Throwable th) {
                runCatching = new ErrorResult(th);
            }
            if (runCatching instanceof ErrorResult) {
                runCatching = null;
            }
            PackageInfo packageInfo = (PackageInfo) runCatching;
            // Equal install and update times mean the package was never updated; after an update
            // lastUpdateTime is later, so only the flag is stored.
            if (packageInfo != null && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                Object runCatching2;
                try {
                    // API 30 and above use getInstallSourceInfo, and older releases use
                    // getInstallerPackageName; a failure gives a null installer in the event.
                    if (Build.VERSION.SDK_INT >= 30) {
                        runCatching2 = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
                    } else {
                        runCatching2 = packageManager.getInstallerPackageName(packageName);
                    }
                } catch (Throwable th) {
                    runCatching2 = new ErrorResult(th);
                }
                String installer = (String) (runCatching2 instanceof ErrorResult ? null : runCatching2);
                // installedAgoMs is the current time minus the install time; for example, an
                // install at 1,000,000 ms read at 1,060,000 ms gives 60000.
                Analytics.logEvent(LogCategory.INFO, 3008, "first launch", qz1.w(new Pair[]{new Pair("version", "2.0.0"), new Pair("versionCode", 200), new Pair("installer", installer), new Pair("installedAgoMs", System.currentTimeMillis() - packageInfo.firstInstallTime)}), null);
            }
        }
        Object proMonths = BillingManager.proMonthsById;
        AppStateHolder prefsStore3 = AppServices.prefsStore();
        ApiClient apiClient3 = AppServices.apiClient();
        Object licenseCompanion = LicenseApi.Companion;
        // The license API and the TokenStore receive the same client and preference store
        // instances as the billing manager.
        LicenseApi licenseApi = new LicenseApi(AppServices.apiClient(), AppServices.prefsStore(), (byte) 8);
        // Every coroutine launched from here on in this method uses this application scope.
        CoroutineScope serviceScope = AppServices.appScope;
        ApiClient apiClient4 = AppServices.apiClient();
        AppStateHolder prefsStore4 = AppServices.prefsStore();
        BillingManager billingManager = new BillingManager(context, prefsStore3, apiClient3, licenseApi, serviceScope, new TokenStore(apiClient4, prefsStore4));
        AppServices.billingManager = billingManager;
        Analytics analytics2 = Analytics.INSTANCE;
        Analytics.premiumProvider = new StateSupplier((byte) 9);
        Object serverPrefixes = ServerCatalog.SERVER_PREFIXES;
        // One ServerCatalog instance is shared by the group repository and the latency probe.
        ServerCatalog serverCatalog = new ServerCatalog(AppServices.apiClient());
        GroupRepository groupRepository = new GroupRepository(context, AppServices.prefsStore(), serverCatalog);
        AppServices.groupRepository = groupRepository;
        EndpointLatencyProbe endpointLatencyProbe = new EndpointLatencyProbe(AppServices.prefsStore(), serverCatalog, serviceScope);
        AppServices.endpointProbe = endpointLatencyProbe;
        TimerConfig timerConfig = new TimerConfig(AppServices.prefsStore());
        AppServices.timerConfig = timerConfig;
        PingScheduler pingScheduler = new PingScheduler(serviceScope);
        AppServices.pingScheduler = pingScheduler;
        GeoInfoFetcher geoInfoFetcher = new GeoInfoFetcher(serviceScope);
        // The geo info fetch starts in the background before the fetcher is published in
        // AppServices.
        CoroutineLaunchers.launch(serviceScope, null, new GeoInfoLaunch(geoInfoFetcher, null, (byte) 4), 3);
        AppServices.geoInfoFetcher = geoInfoFetcher;
        DeviceTracker deviceTracker = new DeviceTracker(context, AppServices.apiClient());
        AppServices.deviceTracker = deviceTracker;
        AppStateHolder prefsStore5 = AppServices.prefsStore();
        ApiClient apiClient5 = AppServices.apiClient();
        BillingManager billingManager2 = AppServices.billingManager();
        GroupRepository groupRepository2 = AppServices.groupRepository();
        // The VPN controller needs the billing manager, group repository and timer config, so it
        // is built only after all three are stored; the freeTime check stops startup if the timer
        // config is unset.
        TimerConfig freeTime = AppServices.timerConfig;
        if (freeTime == null) {
            ObjectUtils.checkInitialized("freeTime");
            throw null;
        }
        VpnController vpnController = new VpnController(context, prefsStore5, apiClient5, billingManager2, groupRepository2, freeTime, new RemoteConfigFetcher(AppServices.apiClient(), (byte) 13), serviceScope);
        AppServices.vpnController = vpnController;
        AdManager adManager = AdManager.INSTANCE;
        Context context8 = getApplicationContext();
        context8.getClass();
        AdManager.appContext = context8;
        List listDefaults = TunnelAction.getEntries();
        Context context9 = getApplicationContext();
        // Two StartupTask jobs are launched as separate coroutines with the same context,
        // differing only in their last argument.
        CoroutineLaunchers.launch(serviceScope, null, new StartupTask(context9, null, (byte) 0), 3);
        CoroutineLaunchers.launch(serviceScope, null, new StartupTask(context9, null, (byte) 1), 3);
        Context context10 = getApplicationContext();
        context10.getClass();
        // AppGlobals gets the context and scope before the prefetch job below is launched.
        AppGlobals.appContext = context10;
        AppGlobals.appScope = serviceScope;
        CoroutineLaunchers.launch(serviceScope, null, new PrefetchLauncher(2, null, (byte) 3), 3);
        try {
            // A second default-network callback is registered here, and any failure is ignored so
            // startup completes.
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(ConnectivityManager.class);
            if (connectivity != null) connectivity.registerDefaultNetworkCallback(new DefaultNetworkCallback());
        }
        catch (Throwable hook) { }
        List pushEntries = PushService.ENTRIES;
        // Bootstrap is given this application before start runs, and errors from start are
        // ignored.
        Bootstrap.init(this);
        try { Bootstrap.start(); }
        catch (Throwable hook) { }
        // Activity callbacks and the AppServices lifecycle observer are registered after all the
        // services above are stored.
        registerActivityLifecycleCallbacks(new LifecycleTracker());
        AppServices appContainer = AppServices.INSTANCE;
        appContainer.lifecycleRegistry.addObserver(new AppStateListener());
    }
}

/*
 * Bundles many unrelated helpers behind one class whose three untyped slots, primary, secondary
 * and tertiary, mean something different for each constructor, with kind recording which
 * constructor ran. Each method casts the slots to the types it needs, so it only works on an
 * instance built by the matching constructor. For example, the preference accessors need the
 * two-preferences constructor, the layout methods need a LayoutInfo in secondary, and
 * showNotification needs a messaging service, message parameters and an executor. clone, get and
 * toString switch on kind directly. Some methods share state only through the slots:
 * logAppException and onEvent pass a CountDownLatch through tertiary, and getThreadValue,
 * setThreadValue and get share a thread map and a lock.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;


import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements many unrelated interfaces at once; which interface methods are meaningful for an
 * instance depends on the constructor that filled its slots.
 */
public final class AppStateHolder implements ScrollMetrics, AnalyticsEventSink, AnalyticsEventRecorder, ValueGetter, ContentInfoSource, LazyLayoutItems, DependencyFactory, LoadLifecycle, LoadSuccessCallback, InterstitialPresenter {
    /**
     * Shared checker that assertBackgroundThread and assertBlockingThread query reflectively.
     */
    public static final ThreadChecker threadChecker = new ThreadChecker();
    /**
     * Shared policies created once at class load; the two differ only in their first argument, 2
     * versus 3.
     */
    public static final RetryPolicy shortRetryPolicy = new RetryPolicy(2, -9223372036854775807L);
    public static final RetryPolicy longRetryPolicy = new RetryPolicy(3, -9223372036854775807L);
    public static AppStateHolder instance;
    /**
     * Untyped slots whose contents depend on the constructor; methods cast them without checking,
     * so calling a method on an instance built for another purpose fails with ClassCastException
     * or NullPointerException.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * The tertiary file, greennet_v2, typed; set only by the kind 12 constructor.
     */
    public SharedPreferences prefs;
    /**
     * Set once by every constructor; clone, get and toString switch on it, while other methods
     * depend on it only through what the matching constructor stored.
     */
    public final byte kind;

    /**
     * Asks threadChecker whether the current thread is a background thread. On a mismatch it only
     * writes a debug-level message naming the thread and then returns normally, so callers are
     * never stopped.
     */
    public static final void assertBackgroundThread() {
        if (!((Boolean)new ReflectiveInvoker(0, threadChecker, ThreadChecker.class, "isBackgroundThread", "isBackgroundThread()Z", 0, (byte)2).invoke()).booleanValue()) {
            String message = "Must be called on a background thread, was called on " + Thread.currentThread().getName() + ".";
            {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
            }
        }
    }

    /**
     * Same check as assertBackgroundThread but for blocking threads; a mismatch is again only
     * logged at debug level.
     */
    public static final void assertBlockingThread() {
        if (!((Boolean)new ReflectiveInvoker(0, threadChecker, ThreadChecker.class, "isBlockingThread", "isBlockingThread()Z", 0, (byte)3).invoke()).booleanValue()) {
            String message = "Must be called on a blocking thread, was called on " + Thread.currentThread().getName() + ".";
            {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
            }
        }
    }

    /**
     * Hashes the installed APK file in 16 KiB chunks and returns the digest as lowercase hex. A
     * missing or unreadable file, a read error or an unavailable algorithm all yield an empty
     * string instead of an exception, so callers must treat an empty result as having no digest.
     */
    public static String getApkDigest(final Context context) {
        final String packageResourcePath = context.getPackageResourcePath();
        final File file = new File(packageResourcePath);
        if (file.exists() && file.canRead()) {
            try {
                try (final FileInputStream fileInputStream = new FileInputStream(file)) {
                    final byte[] array = new byte[16384];
                    final MessageDigest instance = MessageDigest.getInstance("SHA256");
                    // read returns -1 at end of file, and only the bytes actually read are fed to
                    // the digest, so a short final chunk is hashed correctly.
                    for (int read = fileInputStream.read(array); read != -1; read = fileInputStream.read(array)) {
                        instance.update(array, 0, read);
                    }
                    final ByteEncoding encoding = ByteEncoding.hex.lowerCase();
                    final byte[] digest = instance.digest();
                    return encoding.encode(digest.length, digest);
                }
            }
            catch (UnsupportedOperationException ex) {
                return "";
            }
            catch (IOException ex) {
                return "";
            }
            catch (NoSuchAlgorithmException ex) {
                return "";
            }
        }
        return "";
    }

    /**
     * Mode 0 opens the file privately to the app; the same file holds the last-used time written
     * by storeLastUsedTime.
     */
    public static final SharedPreferences getAppSetIdPreferences(final Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Uses commit rather than apply so the write happens synchronously and its success is known;
     * on failure it logs the package name and throws AppSetIdException.
     */
    public static final void storeLastUsedTime(final Context context) {
        if (!getAppSetIdPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            final String value = String.valueOf(context.getPackageName());
            Log.e("AppSet", (value.length() != 0) ? "Failed to store app set ID last used time for App ".concat(value) : new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Waits at most 30 seconds for the task. An ExecutionException is unwrapped so that
     * IOExceptions and RuntimeExceptions reach the caller unchanged and other causes are wrapped
     * in a new IOException. Interruption and timeout both become an IOException with message
     * SERVICE_NOT_AVAILABLE.
     */
    public static Object awaitTaskResult(final TaskHandle task) throws IOException {
        try {
            return TaskUtils.await(task, 30L, TimeUnit.SECONDS);
        }
        catch (ExecutionException ex) {
            final Throwable cause = ex.getCause();
            if (cause instanceof IOException) {
                throw (IOException)cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            }
            throw new IOException(ex);
        }
        catch (InterruptedException ex) {
            throw new IOException("SERVICE_NOT_AVAILABLE", ex);
        }
        catch (TimeoutException ex) {
            throw new IOException("SERVICE_NOT_AVAILABLE", ex);
        }
    }

    /**
     * Treats leadingItems, visibleItems and trailingItems as one list in that order and returns
     * the key at the combined index. With 2 leading and 3 visible items, index 1 is leading[1],
     * index 4 is visible[2] and index 6 is trailing[1].
     */
    @Override
    public final Object getItemData(final int index) {
        final int leadingCount = this.getLayoutInfo().leadingItems.size();
        final int visibleCount = this.getLayoutInfo().visibleItems.size();
        if (index < leadingCount) {
            return ((ItemInfo)this.getLayoutInfo().leadingItems.get(index)).key;
        }
        if (index >= leadingCount && index < leadingCount + visibleCount) {
            return ((ItemInfo)this.getLayoutInfo().visibleItems.get(index - leadingCount)).key;
        }
        if (index >= leadingCount + visibleCount) {
            return ((ItemInfo)this.getLayoutInfo().trailingItems.get(index - leadingCount - visibleCount)).key;
        }
        return LayoutDefaults.missingKey;
    }

    /**
     * Returns the first visible item's index widened by extraItemCount items before it, clamped at
     * 0, or -1 when nothing is visible. Long arithmetic keeps the subtraction from overflowing; a
     * first visible index of 3 with 5 extra items gives -2, clamped to 0.
     */
    @Override
    public final int getStartOffset() {
        if (this.getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        final long start = (long)((ItemInfo)CollectionUtils.first(this.getLayoutInfo().visibleItems)).index - this.getLayoutInfo().extraItemCount;
        return (int)((start < 0L) ? 0L : start);
    }

    /**
     * Reads from the preference file in secondary, filled by the kind 12 constructor; null is
     * mapped to an empty string so callers never see null.
     */
    public final String getAccessToken() {
        final String string = ((SharedPreferences)this.secondary).getString("access_token", "");
        if (string == null) {
            return "";
        }
        return string;
    }

    // Returns the stored auto speed test setting; without one, it is enabled unless the device appears to be in Iran.
    public final boolean isIran() {
        // An explicitly stored setting always wins; the device checks below run only when the key
        // has never been written.
        final SharedPreferences sharedPreferences = (SharedPreferences)this.tertiary;
        if (sharedPreferences.contains("auto_speed_test")) {
            return sharedPreferences.getBoolean("auto_speed_test", true);
        }
        final Context context = (Context)this.primary;
        // Throws NullPointerException if primary holds no context.
        context.getClass();
        final TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
        String simCountry;
        if (telephonyManager != null) {
            Object simCountryIso;
            // Each telephony query is wrapped because it may throw. A failure becomes an
            // ErrorResult and is then treated exactly like a missing value, so errors and absent
            // data both end up as an empty string.
            try {
                simCountryIso = telephonyManager.getSimCountryIso();
            }
            catch (Throwable t) {
                simCountryIso = new ErrorResult(t);
            }
            simCountry = (String)((simCountryIso instanceof ErrorResult) ? null : simCountryIso);
        }
        else {
            simCountry = null;
        }
        if (simCountry == null) {
            simCountry = "";
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so the comparison
        // with ir is stable.
        final String lowerCase = simCountry.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String networkCountry;
        if (telephonyManager != null) {
            Object networkCountryIso;
            try {
                networkCountryIso = telephonyManager.getNetworkCountryIso();
            }
            catch (Throwable t) {
                networkCountryIso = new ErrorResult(t);
            }
            networkCountry = (String)((networkCountryIso instanceof ErrorResult) ? null : networkCountryIso);
        }
        else {
            networkCountry = null;
        }
        if (networkCountry == null) {
            networkCountry = "";
        }
        final String lowerCaseNetwork = networkCountry.toLowerCase(Locale.ROOT);
        lowerCaseNetwork.getClass();
        String operator;
        if (telephonyManager != null) {
            Object simOperator;
            try {
                simOperator = telephonyManager.getSimOperator();
            }
            catch (Throwable t) {
                simOperator = new ErrorResult(t);
            }
            operator = (String)((simOperator instanceof ErrorResult) ? null : simOperator);
        }
        else {
            operator = null;
        }
        if (operator == null) {
            operator = "";
        }
        // The device matches if the SIM or network country is ir, or the SIM operator code starts
        // with 432. It also matches when both country codes are empty and the default time zone ID
        // is one of the two listed. A SIM-less device in zone Asia/Tehran matches, while the same
        // zone with network country de does not.
        final boolean inIran = false | (lowerCase.equals("ir") || lowerCaseNetwork.equals("ir") || StringSearch.startsWith(operator, "432", false) || (lowerCase.length() <= 0 && lowerCaseNetwork.length() <= 0 && RuntimeUtils.listOf(new String[] { "Asia/Tehran", "Iran" }).contains(TimeZone.getDefault().getID())));
        // The result is inverted: a device that matches gets false.
        return !inIran;
    }

    /**
     * Returns the LayoutInfo stored in secondary. Every layout method below goes through here, so
     * an instance without one throws an uninitialized-property error on first use.
     */
    public final LayoutInfo getLayoutInfo() {
        final LayoutInfo layoutInfo = (LayoutInfo)this.secondary;
        if (layoutInfo != null) {
            return layoutInfo;
        }
        NullChecks.throwUninitialized("layoutInfo");
        throw null;
    }

    /**
     * Reverses setTunnelLinks: the stored string is split on newline characters and blank pieces
     * are dropped. A stored value of a, an empty line and b yields the two links a and b; a
     * missing key yields an empty list.
     */
    public final ArrayList getTunnelLinks() {
        String string;
        if ((string = ((SharedPreferences)this.tertiary).getString("tunnel_links", "")) == null) {
            string = "";
        }
        final Iterable parts = StringUtils2.split(string, new char[] { '\n' }, 0, 6);
        final ArrayList list = new ArrayList<String>();
        for (final Object part : parts) {
            if (!StringUtils2.isBlank((String)part)) {
                list.add(part);
            }
        }
        return list;
    }

    /**
     * Falls back to a built-in default name when the key is absent, and to an empty string if the
     * stored value is null.
     */
    public final String getTunnelServerName() {
        final String string = ((SharedPreferences)this.tertiary).getString("tunnel_server_name", "GreenNet");
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * Returns true when the message was dealt with here and false when the caller should handle
     * it. A message flagged gcm.n.noui returns true without showing anything. If the screen is not
     * locked and this process is at foreground importance, it returns false. In every other case
     * it builds and posts a notification and returns true.
     */
    public final boolean showNotification() {
        if (((MessageParams)this.secondary).getBoolean("gcm.n.noui")) {
            return true;
        }
        final Context context = (FirebaseMessagingService)this.primary;
        checkForeground: {
            // While the keyguard restricts input the process scan is skipped, so a locked device
            // always gets a notification even when this app is in the foreground.
            if (!((KeyguardManager)context.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
                final int pid = android.os.Process.myPid();
                final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)context.getSystemService("activity")).getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    final Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                    while (iterator.hasNext()) {
                        final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iterator.next();
                        // Only this process's own entry matters. Importance 100, Android's
                        // foreground level, returns false; any other importance leaves the
                        // labelled block and goes on to show the notification, as does not finding
                        // the process at all.
                        if (runningAppProcessInfo.pid == pid) {
                            if (runningAppProcessInfo.importance == 100) {
                                return false;
                            }
                            break checkForeground;
                        }
                    }
                }
            }
        }
        final String imageUrl = ((MessageParams)this.secondary).getString("gcm.n.image");
        ImageDownloader imageDownloader;
        // A malformed image URL is logged and the notification is shown without an image rather
        // than failing.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageDownloader = new ImageDownloader(new URL(imageUrl));
            }
            catch (MalformedURLException ex) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                imageDownloader = null;
            }
        }
        else {
            imageDownloader = null;
        }
        // The download is submitted before the notification is built, so the two overlap. The
        // executor's future and the task source's task are kept on the downloader, and the task is
        // awaited further down.
        if (imageDownloader != null) {
            final ExecutorService executorService = (ExecutorService)this.tertiary;
            final TaskSource taskSource = new TaskSource();
            imageDownloader.future = executorService.submit(new ImageDownloadTask(imageDownloader, taskSource, (byte)11));
            imageDownloader.task = taskSource.task;
        }
        final NotificationParts parts = NotificationBuilder.create((FirebaseMessagingService)this.primary, (MessageParams)this.secondary);
        final NotificationDraft builder = (NotificationDraft)parts.builder;
        if (imageDownloader != null) {
            try {
                final TaskHandle task = imageDownloader.task;
                MiscUtils.requireNonNull(task);
                // Waits at most 5 seconds for the image; on success the bitmap becomes the large
                // icon and also the picture of an expanded picture style.
                final Bitmap bitmap = (Bitmap)TaskUtils.await(task, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                final PictureStyle pictureStyle = new PictureStyle();
                IconCompat icon;
                // A null bitmap leaves the picture unset instead of wrapping an icon around
                // nothing.
                if (bitmap == null) {
                    icon = null;
                }
                else {
                    icon = new IconCompat(1);
                    icon.mObj1 = bitmap;
                }
                pictureStyle.picture = icon;
                pictureStyle.bigLargeIcon = null;
                // The expanded large icon is marked as explicitly set to null, separately from the
                // collapsed large icon set above.
                pictureStyle.bigLargeIconSet = true;
                builder.setStyle(pictureStyle);
            }
            catch (ExecutionException ex) {
                Log.w("FirebaseMessaging", "Failed to download image: " + ex.getCause());
            }
            catch (InterruptedException ex) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                imageDownloader.close();
                // Re-sets the interrupt flag so code further up the stack can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
            catch (TimeoutException ex) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                imageDownloader.close();
            }
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager)((FirebaseMessagingService)this.primary).getSystemService("notification")).notify((String)parts.tag, 0, ((NotificationDraft)parts.builder).build());
        return true;
    }

    /**
     * tertiary holds the version seen at construction. The holder reports ready once primary's
     * version is no longer that same reference, or when any holder linked through secondary
     * reports ready, checked recursively down the chain. The comparison is by reference, not
     * equals.
     */
    public final boolean isChainReady() {
        return ((VersionedState)this.primary).version != this.tertiary || (this.secondary != null && ((AppStateHolder)this.secondary).isChainReady());
    }

    /**
     * Subscribes to or unsubscribes from a topic, as chosen by operation, by POSTing to the
     * registrations endpoint for this installation. A missing token, installation ID or project ID
     * is reported through ExceptionUtils.fail before any network work.
     */
    public final void subscribeToTopic(final String topic, final String authToken, final String installationId, final String operation) throws IOException {
        final InstallationsRegistrar installationsRegistrar = (InstallationsRegistrar)this.secondary;
        if (authToken == null || installationId == null) {
            ExceptionUtils.fail("FIS auth token or FIS ID is empty");
            return;
        }
        // checkNotDeleted runs before each read of the registrar's info.
        installationsRegistrar.checkNotDeleted();
        final InstallationInfo info = installationsRegistrar.info;
        final String projectId = info.projectId;
        installationsRegistrar.checkNotDeleted();
        final String apiKey = info.apiKey;
        if (projectId == null) {
            ExceptionUtils.fail("Project ID or API Key is missing");
            return;
        }
        // Only the topic is URI-encoded; for topic news and operation subscribe, the path ends in
        // topicSubscriptions/news:subscribe.
        final URL url = new URL(StringBuilders.of("https://fcmregistrations.googleapis.com/v1/projects/", projectId, "/registrations/", installationId, "/topicSubscriptions/").append(Uri.encode(topic)).append(":").append(operation).toString());
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", StringBuilders.of("Topic ", operation, " for: ", topic, " with url: ").append(url).toString());
        }
        final HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("x-goog-api-key", apiKey);
        httpURLConnection.setRequestProperty("x-goog-firebase-installations-auth", authToken);
        // No request body is sent: the topic and operation travel in the URL, and authentication
        // in the two headers above.
        httpURLConnection.setDoOutput(false);
        int responseCode;
        String responseMessage;
        try {
            responseCode = httpURLConnection.getResponseCode();
            responseMessage = httpURLConnection.getResponseMessage();
        }
        catch (IOException ex) {
            // Any failure while reading the status is reported as SERVICE_NOT_AVAILABLE.
            throw new IOException("SERVICE_NOT_AVAILABLE", ex);
        }
        finally {
            // The streams are closed and the connection dropped whether or not the status was
            // read. getInputStream throws for error statuses, so each close is guarded separately
            // and its failure ignored.
            try {
                final InputStream inputStream = httpURLConnection.getInputStream();
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            catch (IOException ignored) {}
            try {
                final InputStream errorStream = httpURLConnection.getErrorStream();
                if (errorStream != null) {
                    errorStream.close();
                }
            }
            catch (IOException ignored) {}
            httpURLConnection.disconnect();
        }
        // Status mapping: 2xx returns normally, 403 and 404 throw an IOException carrying the
        // server's message, and 429 and 5xx go to ExceptionUtils.fail. Any other code throws an
        // IOException naming it.
        if (responseCode >= 200 && responseCode < 300) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", StringUtils.concat("Topic ", operation, " for: ", topic, " succeeded."));
            }
            return;
        }
        if (responseCode == 404 || responseCode == 403) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Topic " + operation + " failed: " + responseMessage);
            }
            throw new IOException("Topic " + operation + " failed: " + responseMessage);
        }
        if (responseCode == 429) {
            ExceptionUtils.fail("TOO_MANY_REQUESTS");
            return;
        }
        if (responseCode >= 500) {
            ExceptionUtils.fail("INTERNAL_SERVER_ERROR");
            return;
        }
        throw new IOException("Topic " + operation + " failed with status: " + responseCode);
    }

    /**
     * Runs the last posted runnable right away before replacing it, so its event is delivered
     * ahead of the new one. Otherwise the new runnable, posted at the front of the main-thread
     * queue, could overtake an earlier event still waiting there.
     */
    public final void postAtFront(final LifecycleEvent event) {
        final DispatchRunnable previous = (DispatchRunnable)this.tertiary;
        if (previous != null) {
            previous.run();
        }
        // tertiary always holds the most recent runnable, so the next call can run it first.
        final DispatchRunnable runnable = new DispatchRunnable((HandlerWrapper)this.primary, event);
        this.tertiary = runnable;
        ((Handler)this.secondary).postAtFrontOfQueue(runnable);
    }

    // The main thread keeps its value in the tertiary slot; other threads use the shared thread map.
    public final Object getThreadValue() {
        // Reads and clears the calling thread's value in one step, so a second call on the same
        // thread returns null.
        final long threadId = RuntimeUtils.currentThreadId();
        if (threadId == MainThreadId.value) {
            final Object tertiary = this.tertiary;
            this.tertiary = null;
            return tertiary;
        }
        final Object secondary = this.secondary;
        // Readers and writers serialize on the lock object in secondary, while the map itself is
        // published through the AtomicReference in primary.
        synchronized (secondary) {
            final ThreadMap threadMap = (ThreadMap)((AtomicReference)this.primary).get();
            final int index = threadMap.indexOf(threadId);
            Object value;
            if (index >= 0) {
                value = threadMap.values[index];
            }
            else {
                value = null;
            }
            // When the thread already has a slot it is nulled in place. Otherwise a map extended
            // with a null entry for this thread replaces the current one, so the thread has a slot
            // on later calls.
            final int clearIndex = threadMap.indexOf(threadId);
            boolean removeValue;
            if (clearIndex < 0) {
                removeValue = false;
            }
            else {
                threadMap.values[clearIndex] = null;
                removeValue = true;
            }
            if (!removeValue) {
                ((AtomicReference)this.primary).set(threadMap.with(threadId, null));
            }
            return value;
        }
    }

    /**
     * Mirror of getThreadValue: the main thread writes tertiary directly without locking. Other
     * threads either overwrite their existing slot or publish a map extended with their entry.
     */
    public final void setThreadValue(final Object value) {
        final long threadId = RuntimeUtils.currentThreadId();
        if (threadId == MainThreadId.value) {
            this.tertiary = value;
            return;
        }
        final Object secondary = this.secondary;
        synchronized (secondary) {
            final ThreadMap threadMap = (ThreadMap)((AtomicReference)this.primary).get();
            final int index = threadMap.indexOf(threadId);
            boolean setValue;
            if (index < 0) {
                setValue = false;
            }
            else {
                threadMap.values[index] = value;
                setValue = true;
            }
            if (!setValue) {
                ((AtomicReference)this.primary).set(threadMap.with(threadId, value));
            }
        }
    }

    /**
     * Rejects null with a NullPointerException. apply writes asynchronously, unlike the commit in
     * storeLastUsedTime, so a failed write is never reported here.
     */
    public final void setAccessToken(final String s) {
        s.getClass();
        final SharedPreferences.Editor edit = ((SharedPreferences)this.secondary).edit();
        edit.getClass();
        edit.putString("access_token", s);
        edit.apply();
    }

    /**
     * Stored in the secondary preference file next to the access token; the Google, Play and
     * tunnel setters below write to the tertiary file instead.
     */
    public final void setEnrolled(final boolean enrolled) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.secondary).edit();
        edit.getClass();
        edit.putBoolean("is_enti", enrolled);
        edit.apply();
    }

    public final void setGoogleTokenConfirmed(final String s) {
        s.getClass();
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putString("google_token_confirmed", s);
        edit.apply();
    }

    public final void setGoogleTokenRejected(final String s) {
        s.getClass();
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putString("google_token_rejected", s);
        edit.apply();
    }

    /**
     * Unlike the token setters, this one does not reject null; the value goes straight to
     * putString.
     */
    public final void setPlayDetached(final String s) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putString("play_detached", s);
        edit.apply();
    }

    public final void setPlayLinkedAt(final long linkedAt) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putLong("play_linked_at", linkedAt);
        edit.apply();
    }

    /**
     * Joins the links with newline characters, the separator getTunnelLinks splits on, so each
     * element is expected to be a single line.
     */
    public final void setTunnelLinks(final List list) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putString("tunnel_links", CollectionUtils.joinToString(list, "\n", null, null, null, 62));
        edit.apply();
    }

    public final void setTunnelServerName(final String s) {
        s.getClass();
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putString("tunnel_server_name", s);
        edit.apply();
    }

    public final void setTunnelSessionExpiry(final long expiry) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putLong("tunnel_session_expiry", expiry);
        edit.apply();
    }

    /** The expiry of the free session the tunnel runs (0: none), as setTunnelSessionExpiry stored it. */
    public final long getTunnelSessionExpiry() {
        return ((SharedPreferences)this.tertiary).getLong("tunnel_session_expiry", 0L);
    }

    /** getAccessToken under the name the Kotlin callers use. */
    public final String accessToken() {
        return this.getAccessToken();
    }

    public final void setWantConnected(final boolean wantConnected) {
        final SharedPreferences.Editor edit = ((SharedPreferences)this.tertiary).edit();
        edit.getClass();
        edit.putBoolean("want_connected", wantConnected);
        edit.apply();
    }

    /**
     * Kind 12 under the names the Kotlin callers use: setConnected and setSessionActive are
     * setWantConnected, setServers is setTunnelLinks, setSessionLimit and setTimeLimit are
     * setTunnelSessionExpiry, setLocation and setLocationName are setTunnelServerName, setEntitled
     * is setEnrolled. The token check time is play_linked_at, the time TokenStore.isCheckDue reads.
     */
    public final void setConnected(final boolean wantConnected) {
        this.setWantConnected(wantConnected);
    }

    public final void setSessionActive(final boolean wantConnected) {
        this.setWantConnected(wantConnected);
    }

    public final void setServers(final List list) {
        this.setTunnelLinks(list);
    }

    public final void setSessionLimit(final long expiry) {
        this.setTunnelSessionExpiry(expiry);
    }

    public final void setTimeLimit(final long expiry) {
        this.setTunnelSessionExpiry(expiry);
    }

    public final void setLocation(final String s) {
        this.setTunnelServerName(s);
    }

    public final void setLocationName(final String s) {
        this.setTunnelServerName(s);
    }

    public final void setEntitled(final boolean enrolled) {
        this.setEnrolled(enrolled);
    }

    public final void setTokenCheckTime(final long checkedAt) {
        this.setPlayLinkedAt(checkedAt);
    }

    /**
     * Reads is_enti from the secondary file, where setEnrolled writes it; false when never set.
     */
    public final boolean isEnrolled() {
        return ((SharedPreferences)this.secondary).getBoolean("is_enti", false);
    }

    /**
     * The tertiary file, greennet_v2, under the names the Kotlin callers read it by; prefs is the
     * same file as a field. context is the application context in primary.
     */
    public final SharedPreferences getPreferences() {
        return (SharedPreferences)this.tertiary;
    }

    public final SharedPreferences getTokenPreferences() {
        return (SharedPreferences)this.tertiary;
    }

    public final Context getContext() {
        return (Context)this.primary;
    }

    /**
     * Assembles a ProvidedService from the application held by the module in primary, a config and
     * a state pulled from the providers in secondary and tertiary, and the shared default
     * dispatcher, which must not be null.
     */
    @Override
    public final ProvidedService createProvider() {
        final Application application = (Application)((ApplicationModule)this.primary).application;
        final ProviderConfig config = (ProviderConfig)((InstanceProvider)this.secondary).provide();
        final ProviderState state = (ProviderState)((InstanceProvider)this.tertiary).provide();
        final Dispatcher dispatcher = SharedDispatchers.defaultDispatcher;
        ProvisionChecks.checkNotNull(dispatcher);
        return new ProvidedService(application, config, state, dispatcher, (byte)12);
    }

    @Override
    public final Uri getUri() {
        return (Uri)this.primary;
    }

    /**
     * Creates one track output per closed-caption format in primary and stores it at the same
     * index of the secondary array, which the List constructor sized to match. A fresh track ID is
     * generated before each track is created.
     */
    public final void configureCaptions(final TrackOutputFactory outputFactory, final TrackIdGenerator idGenerator) {
        int index = 0;
        while (true) {
            final TrackSink[] outputs = (TrackSink[])this.secondary;
            if (index >= outputs.length) {
                break;
            }
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            final TrackSink output = outputFactory.track(idGenerator.trackId, 3);
            final MediaFormat format = (MediaFormat)((List)this.primary).get(index);
            final String mimeType = format.sampleMimeType;
            boolean valid;
            if ("application/cea-608".equals(mimeType)) {
                valid = true;
            }
            else {
                valid = "application/cea-708".equals(mimeType);
            }
            // Only CEA-608 and CEA-708 MIME types pass this argument check.
            ArgumentChecks.checkArgument(valid, "Invalid closed caption MIME type provided: %s", mimeType);
            String id = format.id;
            // A format without its own ID takes the generator's formatId.
            if (id == null) {
                idGenerator.checkInitialized();
                id = idGenerator.formatId;
            }
            // The output format copies the selection flags, language, accessibility channel and
            // initialization data from the input, under an MPEG transport stream container type.
            final MediaFormatBuilder builder = new MediaFormatBuilder();
            builder.id = id;
            builder.setContainerMimeType("video/mp2t");
            builder.setSampleMimeType(mimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            output.setFormat(new MediaFormat(builder));
            outputs[index] = output;
            ++index;
        }
    }

    @Override
    public final LayoutOrientation getTrackGroups() {
        return this.getLayoutInfo().orientation;
    }

    @Override
    public final boolean hasItems() {
        return !this.getLayoutInfo().visibleItems.isEmpty();
    }

    /**
     * Kind 18 is deep-copied: the new holder is built from a clone of primary, which the
     * TimedEntry constructor clones again into secondary. Every entry of the tertiary list is then
     * cloned into the new holder's own list. Other kinds defer to Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            default: {
                return super.clone();
            }
            case 18: {
                final AppStateHolder appStateHolder = new AppStateHolder(((TimedEntry)this.primary).clone());
                final Iterator<TimedEntry> iterator = ((ArrayList<TimedEntry>)this.tertiary).iterator();
                while (iterator.hasNext()) {
                    final TimedEntry entry = iterator.next();
                    ((ArrayList<TimedEntry>)appStateHolder.tertiary).add(entry.clone());
                }
                return appStateHolder;
            }
        }
    }

    @Override
    public final StateSnapshot getStateHolder() {
        return (StateSnapshot)this.secondary;
    }

    /**
     * Loads the request with loader unless the request filter says to skip its ID, in which case
     * the chain starts from an AdLoadException. An ExecutionException from the load is recovered
     * with executionFallback, and the result goes through resultTransform and then transform. An
     * AdLoadException at any stage passes control to FallbackLoader with fallbackLoader, request
     * and transform. Every stage runs on the executor held in primary.
     */
    public final ChainableFuture resolveWithFallback(final AdRequestParcel request, final AdLoader loader, final AdLoader fallbackLoader, final AsyncTransform transform) {
        final ListeningExecutor executor = (ListeningExecutor)this.primary;
        final String requestId = request.requestId;
        final RequestFilter requestFilter = AdServices.instance.requestFilter;
        return FutureUtils.catchingAsync(FutureUtils.transformAsync(FutureUtils.transformAsync(ChainableFuture.from(RequestFilter.shouldSkip(requestId) ? FutureUtils.immediateFailed(new AdLoadException(1)) : FutureUtils.catchingAsync(loader.load(request), ExecutionException.class, FutureFunctions.executionFallback, executor)), FutureFunctions.resultTransform, executor), transform, executor), AdLoadException.class, new FallbackLoader(this, fallbackLoader, request, transform, (byte)4), executor);
    }

    /**
     * Last index counted from getCount, or -1 when nothing is visible, the same empty marker
     * getStartOffset and getEndOffset use.
     */
    @Override
    public final int getLastIndex() {
        if (this.getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        return this.getCount() - 1;
    }

    /**
     * Ignores index; every item reports the layout's single itemSize.
     */
    @Override
    public final int getLoadedCount(final int index) {
        return this.getLayoutInfo().itemSize;
    }

    /**
     * Hands a TaskSource to a FetchValueTask on the tertiary executor and returns its task at
     * once; completing that task is up to FetchValueTask.
     */
    @Override
    public final TaskHandle fetchValueAsync() {
        final TaskSource taskSource = new TaskSource();
        ((ExecutorService)this.tertiary).execute(new FetchValueTask(this, taskSource, (byte)29));
        return taskSource.task;
    }

    @Override
    public final void onPositionChanged(final int position) {
    }

    /**
     * Kind 6 builds a new store on every call. Every other kind returns the calling thread's value
     * without clearing it, reading the map currently published in the AtomicReference and, unlike
     * getThreadValue, without taking the lock.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                final long threadId = RuntimeUtils.currentThreadId();
                Object tertiary;
                if (threadId == MainThreadId.value) {
                    tertiary = this.tertiary;
                }
                else {
                    final ThreadMap threadMap = (ThreadMap)((AtomicReference)this.primary).get();
                    final int index = threadMap.indexOf(threadId);
                    Object value;
                    if (index >= 0) {
                        value = threadMap.values[index];
                    }
                    else {
                        value = null;
                    }
                    tertiary = value;
                }
                return tertiary;
            }
            case 6: {
                final Context context = (Context)((ValueBox)this.primary).value;
                final ContextElement coroutineContext = (ContextElement)((ValueBox)this.secondary).value;
                final StoreSerializer serializer = (StoreSerializer)((ValueGetter)this.tertiary).get();
                // These getClass calls make a missing context, coroutine context or serializer
                // fail with NullPointerException before the store is built.
                context.getClass();
                coroutineContext.getClass();
                serializer.getClass();
                return ServiceFactory.createStore(serializer, new CallbackWrapper(new SerializerCallback(serializer, (byte)19), (byte)10), MiscUtils.scopeOf(coroutineContext), new ContextCallback(context, (byte)2));
            }
        }
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription)this.secondary;
    }

    @Override
    public final int getTotalSize() {
        return LayoutMath.totalSize(this.getLayoutInfo());
    }

    /**
     * Starts the load at most once. The started flag is set under the lock before anything else,
     * so even when there is no request and the method returns early, later calls do nothing.
     */
    @Override
    public final void startLoading() {
        final LoadState loadState = (LoadState)this.tertiary;
        synchronized (loadState.lock) {
            if (!loadState.started) {
                loadState.started = true;
                final LoadRequest request = (LoadRequest)loadState.request;
                if (request == null) {
                    return;
                }
                final ListeningExecutor executor = AdExecutors.background;
                final LoadParams params = (LoadParams)this.primary;
                final ListenableResult future = (LoadFuture)this.secondary;
                // The load runs on the background executor. The listener on the result future
                // receives the submitted task and runs on the callbacks executor when the future
                // completes.
                final SubmittedTask task = executor.submit(new LoadTask(this, request, params, future, (byte)7, false));
                future.addListener(new CompletionListener(future, task, (byte)20), AdExecutors.callbacks);
            }
        }
    }

    @Override
    public final void fillStartOffset(final int[] array) {
        array[0] = this.getStartOffset();
    }

    @Override
    public final void onLoadCanceled() {
    }

    /**
     * Called when a new engine has loaded. Under the manager's lock it resets pendingCount and
     * makes the engine in primary current. When the reportLoads flag is on and a listener exists,
     * it also sends the event from secondary with success set.
     */
    @Override
    public final void onEngineLoaded(final Object o) {
        final EngineResult engineResult = (EngineResult)o;
        AdLog.debug("loadNewJavascriptEngine (success): Trying to acquire lock");
        final EngineManager engineManager = (EngineManager)this.tertiary;
        synchronized (engineManager.lock) {
            AdLog.debug("loadNewJavascriptEngine (success): Lock acquired");
            engineManager.pendingCount = 0;
            final JsEngine currentEngine = engineManager.currentEngine;
            // The identity check keeps the engine from being marked destroyable when the same
            // engine is reported loaded again.
            if (currentEngine != null && (JsEngine)this.primary != currentEngine) {
                AdLog.debug("New JS engine is loaded, marking previous one as destroyable.");
                engineManager.currentEngine.markDestroyable();
            }
            engineManager.currentEngine = (JsEngine)this.primary;
            if ((Boolean)EngineFlags.reportLoads.get()) {
                final EngineListener listener = engineManager.listener;
                if (listener != null) {
                    final EngineEventBuilder event = (EngineEventBuilder)this.secondary;
                    event.setSuccess(true);
                    listener.onEvent(event.build());
                }
            }
        }
        AdLog.debug("loadNewJavascriptEngine (success): Lock released");
    }

    /**
     * Last visible index plus extraItemCount, clamped to the last item, or -1 when nothing is
     * visible. With last visible index 8, 5 extra items and 10 items in total, 13 is clamped to 9.
     */
    @Override
    public final int getEndOffset() {
        if (this.getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        final long end = (long)((ItemInfo)CollectionUtils.last(this.getLayoutInfo().visibleItems)).index + this.getLayoutInfo().extraItemCount;
        final long lastIndex = this.getCount() - 1L;
        return (int)((end > lastIndex) ? lastIndex : end);
    }

    @Override
    public final Uri getTrailerUri() {
        return (Uri)this.tertiary;
    }

    @Override
    public final Object getDefaultValue() {
        return null;
    }

    /**
     * The item count comes from the function in primary and is re-read on every call.
     */
    @Override
    public final int getCount() {
        return ((Number)((ValueFunction)this.primary).invoke()).intValue();
    }

    /**
     * Only an _ae event counts the latch down, and only while logAppException has one pending in
     * tertiary; at any other time the event is ignored.
     */
    @Override
    public final void onEvent(final String s, final Bundle bundle) {
        final CountDownLatch tertiary = (CountDownLatch)this.tertiary;
        if (tertiary != null && "_ae".equals(s)) {
            tertiary.countDown();
        }
    }

    /**
     * Measures the page at index against the viewport size using the PageState in tertiary and
     * wraps the result in a list; with no state set it throws an uninitialized-property error.
     */
    @Override
    public final List fetchPage(final int index, final PageConstraints constraints) {
        final long viewportSize = this.getLayoutInfo().viewportSize;
        final PageState state = (PageState)this.tertiary;
        if (state != null) {
            return MiscUtils.asList(state.measure(index, viewportSize, true, new PageCallback(constraints, this, (byte)28)));
        }
        NullChecks.throwUninitialized("state");
        throw null;
    }

    /**
     * The lock in secondary lets only one call wait at a time, so onEvent always counts down the
     * current call's latch. The latch is created before logEvent, so a callback that arrives
     * during logEvent is not missed. The wait is capped at 500 ms, after which only a warning is
     * logged, and tertiary is cleared in every case.
     */
    @Override
    public final void logAppException(final Bundle bundle) {
        final Object secondary = this.secondary;
        synchronized (secondary) {
            final ServiceFactory logger = ServiceFactory.logger;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            this.tertiary = new CountDownLatch(1);
            ((AnalyticsConnector)this.primary).logEvent(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch)this.tertiary).await(500L, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.");
                }
                else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            }
            catch (InterruptedException ex) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            this.tertiary = null;
        }
    }

    /**
     * Shows the adapter's ad. Clients whose build number is below the minContextShowVersion flag
     * use show with no context; newer ones get showIn with the wrapped context. Any throwable from
     * either call is wrapped in AdapterException, logged, and rethrown as ShowException carrying
     * the original cause.
     */
    @Override
    public final void showInterstitial(final boolean immersive, final Context context, final ShowListener listener) throws ShowException {
        try {
            final InterstitialAdapter adapter = (InterstitialAdapter)((AdapterHolder)this.primary).adapter;
            adapter.setImmersive(immersive);
            final ShowableAd ad = adapter.ad;
            final int version = ((ClientVersion)((AdConfig)this.tertiary).versionInfo).buildNumber;
            final IntFlag minVersionFlag = AdFlagKeys.minContextShowVersion;
            if (version < ((Integer)FlagStore.instance.values.get(minVersionFlag)).intValue()) {
                try {
                    ad.show();
                    return;
                }
                catch (Throwable t) {
                    throw new AdapterException(t);
                }
            }
            try {
                ad.showIn(new WrappedObject(context));
            }
            catch (Throwable t) {
                throw new AdapterException(t);
            }
        }
        catch (AdapterException adapterException) {
            final int level = AdLog.level;
            AdLog.error("Cannot show interstitial.");
            throw new ShowException(adapterException.getCause());
        }
    }

    /**
     * Same three-list lookup as getItemData, but returns each item's index instead of its key.
     */
    @Override
    public final int getItemOffset(final int index) {
        final int leadingCount = this.getLayoutInfo().leadingItems.size();
        final int visibleCount = this.getLayoutInfo().visibleItems.size();
        if (index < leadingCount) {
            return ((ItemInfo)this.getLayoutInfo().leadingItems.get(index)).index;
        }
        if (index >= leadingCount && index < leadingCount + visibleCount) {
            return ((ItemInfo)this.getLayoutInfo().visibleItems.get(index - leadingCount)).index;
        }
        if (index >= leadingCount + visibleCount) {
            return ((ItemInfo)this.getLayoutInfo().trailingItems.get(index - leadingCount - visibleCount)).index;
        }
        return -1;
    }

    /**
     * Kind 10 prints primary followed, in braces, by the name=value pairs of the linked list that
     * starts after the head node in secondary. Kind 8 prints a configuration whose indent, class
     * discriminator and discriminator mode come from the slots and whose other settings are fixed
     * literals.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 10: {
                final StringBuilder sb = new StringBuilder(32);
                sb.append((String)this.primary);
                sb.append('{');
                String separator = "";
                // The head node holds no entry of its own, so the walk starts at its next; the
                // separator becomes a comma only after the first entry.
                for (MediationAdapterWrapper entry = (MediationAdapterWrapper)((MediationAdapterWrapper)this.secondary).next; entry != null; entry = (MediationAdapterWrapper)entry.next, separator = ", ") {
                    final Object value = entry.value;
                    sb.append(separator);
                    final String name = (String)entry.name;
                    if (name != null) {
                        sb.append(name);
                        sb.append('=');
                    }
                    // Arrays are printed through deepToString on a one-element wrapper with the
                    // outer brackets cut off, so an int array 1, 2 becomes [[1, 2]] and then [1,
                    // 2].
                    if (value != null && value.getClass().isArray()) {
                        final String text = Arrays.deepToString(new Object[] { value });
                        sb.append(text, 1, text.length() - 1);
                    }
                    else {
                        sb.append(value);
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            case 8: {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("JsonConfiguration(");
                sb2.append("encodeDefaults=" + false + ", ");
                sb2.append("ignoreUnknownKeys=" + false + ", ");
                sb2.append("isLenient=" + false + ", ");
                sb2.append("allowStructuredMapKeys=" + false + ", ");
                sb2.append("prettyPrint=" + false + ", ");
                sb2.append("explicitNulls=" + true + ", ");
                sb2.append("prettyPrintIndent=" + "'" + (String) this.primary + "', ");
                sb2.append("coerceInputValues=" + false + ", ");
                sb2.append("useArrayPolymorphism=" + false + ", ");
                sb2.append("classDiscriminator=" + "'" + (String) this.secondary + "', ");
                sb2.append("allowSpecialFloatingPointValues=" + false + ", ");
                sb2.append("useAlternativeNames=" + true + ", ");
                sb2.append("namingStrategy=" + null + ", ");
                sb2.append("decodeEnumsCaseInsensitive=" + false + ", ");
                sb2.append("allowTrailingComma=" + false + ", ");
                sb2.append("allowComments=" + false + ", ");
                sb2.append("classDiscriminatorMode=" + (DiscriminatorMode) this.tertiary);
                sb2.append(")");
                return sb2.toString();
            }
        }
    }

    @Override
    public final int getIndexOffset(final int index) {
        return index;
    }

    /**
     * Absolute distance between the viewport end and the end of the last visible item plus one
     * item spacing, or 0 with nothing visible. Offset 900, item size 100, spacing 10 and viewport
     * end 1000 give 10.
     */
    @Override
    public final void computeDistance(final int[] array) {
        if (this.getLayoutInfo().visibleItems.isEmpty()) {
            array[0] = 0;
            return;
        }
        array[0] = Math.abs(((ItemInfo)CollectionUtils.last(this.getLayoutInfo().visibleItems)).offset + this.getLayoutInfo().itemSize + this.getLayoutInfo().itemSpacing - this.getLayoutInfo().viewportEndOffset);
    }

    @Override
    public final void fillEndOffset(final int[] array) {
        array[0] = this.getEndOffset();
    }

    /**
     * Sum of the leading, visible and trailing items, the range of indexes getItemData and
     * getItemOffset accept.
     */
    @Override
    public final int getTotalCount() {
        final int leadingCount = this.getLayoutInfo().leadingItems.size();
        final int withVisible = leadingCount + this.getLayoutInfo().visibleItems.size();
        return withVisible + this.getLayoutInfo().trailingItems.size();
    }

    /**
     * How far the first visible item starts before the viewport start; an item starting at or
     * after it gives 0. Offset -30 with viewport start 0 gives 30, while offset 20 gives 0.
     */
    @Override
    public final void fillLeadingOffset(final int[] array) {
        if (this.getLayoutInfo().visibleItems.isEmpty()) {
            array[0] = 0;
            return;
        }
        final int offset = ((ItemInfo)CollectionUtils.first(this.getLayoutInfo().visibleItems)).offset + -this.getLayoutInfo().viewportStartOffset;
        array[0] = Math.abs((offset > 0) ? 0 : offset);
    }

    /**
     * Kind-only constructor: each case fills just the slots its kind's methods read, and any other
     * kind gets a single-thread loader executor in primary.
     */
    public AppStateHolder(final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.primary = "    ";
                this.secondary = "type";
                this.tertiary = DiscriminatorMode.POLYMORPHIC;
                return;
            case 14:
                // Kind 14 backs the thread-value methods with an empty thread map published
                // through an AtomicReference and a separate lock object; tertiary starts as the
                // main thread's empty value.
                this.primary = new AtomicReference<>(ThreadMaps.EMPTY);
                this.secondary = new Object();
                return;
            case 17:
                // Both slots share the same immutable empty list.
                this.secondary = this.primary = Collections.EMPTY_LIST;
                return;
            case 18:
                this.primary = new TimedEntry("", 0L, null);
                this.secondary = new TimedEntry("", 0L, null);
                this.tertiary = new ArrayList<>();
                return;
            default: {
                final String deviceSummary = DeviceInfo.summary;
                final ExecutorService executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod", (byte)2));
                this.primary = new LoaderExecutor(executorService, (byte)1);
            }
        }
    }

    public AppStateHolder(final Context primary, final ClientVersion tertiary, final RequestOptions secondary, final RequestContext requestContext) {
        this.kind = 28;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * secondary and tertiary are assigned before the load task is submitted, because the task
     * receives this and may read them as soon as it runs; primary then holds the future of that
     * task.
     */
    public AppStateHolder(final Context tertiary, final Executor executor, final ConfigDefaults primary, final FirebaseConfigFetcher secondary) {
        this.kind = 21;
        this.secondary = secondary;
        this.tertiary = primary;
        this.primary = FutureUtils.submit(new ConfigLoadTask(this, tertiary, (byte)0), executor);
    }

    public AppStateHolder(final Object primary, final Object secondary, final Object tertiary, final byte kind) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 20, used by configureCaptions: the output array has one slot per format, and tertiary
     * lazily wraps a value holder around this instance.
     */
    public AppStateHolder(final List primary) {
        this.kind = 20;
        this.primary = primary;
        this.secondary = new TrackSink[primary.size()];
        this.tertiary = new mj3(new ValueBox(this, (byte)24));
    }

    /**
     * Takes tertiary first, unlike the four-argument constructor; the boolean is not stored.
     */
    public AppStateHolder(final Object tertiary, final Object primary, final Object secondary, final byte kind, final boolean b) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 18 keeps the given entry in primary, an independent clone in secondary and an empty
     * list in tertiary, the layout clone relies on.
     */
    public AppStateHolder(final TimedEntry primary) {
        this.kind = 18;
        this.primary = primary;
        this.secondary = primary.clone();
        this.tertiary = new ArrayList<Object>();
    }

    public AppStateHolder(final byte kind, final boolean b) {
        this.kind = kind;
    }

    /**
     * The default kind runs DailyTask at once and then every 86400 seconds, one day, on its own
     * scheduler, with a separate single-thread executor in tertiary for fetchValueAsync. primary
     * is set before scheduling because the task receives this and may run immediately.
     */
    public AppStateHolder(final Context context, final byte kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                final ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                this.secondary = newSingleThreadScheduledExecutor;
                this.tertiary = Executors.newSingleThreadExecutor();
                this.primary = context;
                newSingleThreadScheduledExecutor.scheduleAtFixedRate(new DailyTask(this, (byte)20), 0L, 86400L, TimeUnit.SECONDS);
                return;
            }
            case 12: {
                // Kind 12 opens two private preference files. secondary holds the access token and
                // enrolment flag, and tertiary the tunnel, Google, Play and speed-test settings.
                // primary holds the application context that isIran uses for telephony.
                final SharedPreferences sharedPreferences = context.getSharedPreferences("greennet_preferences_manager", 0);
                sharedPreferences.getClass();
                this.secondary = sharedPreferences;
                final SharedPreferences sharedPreferences2 = context.getSharedPreferences("greennet_v2", 0);
                sharedPreferences2.getClass();
                this.tertiary = sharedPreferences2;
                this.prefs = sharedPreferences2;
                this.primary = context.getApplicationContext();
                return;
            }
        }
    }

    /**
     * Kind 13, used by postAtFront: a handler on the main looper and a wrapper around the
     * lifecycle source. tertiary starts empty, so the first call has nothing to run first.
     */
    public AppStateHolder(final LifecycleSource primary) {
        this.kind = 13;
        this.primary = new HandlerWrapper(primary, true);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 1: primary and secondary are two separate dispatchers over the same executor and
     * tertiary is one over the blocking executor; getClass rejects null executors.
     */
    public AppStateHolder(final ExecutorService executorService, final ExecutorService blockingExecutorService) {
        this.kind = 1;
        executorService.getClass();
        blockingExecutorService.getClass();
        this.primary = new Dispatcher(executorService);
        this.secondary = new Dispatcher(executorService);
        TaskUtils.completedTask(null);
        this.tertiary = new Dispatcher(blockingExecutorService);
    }

    /**
     * Kind 3, used by logAppException: the lock object in secondary and the analytics connector in
     * primary; tertiary holds a latch only while a call is waiting.
     */
    public AppStateHolder(final AnalyticsConnector primary) {
        this.kind = 3;
        this.secondary = new Object();
        this.primary = primary;
    }

    /**
     * Kind 11, used by getCount, which invokes this function on every call.
     */
    public AppStateHolder(final ValueFunction primary) {
        this.kind = 11;
        this.primary = primary;
    }

    public AppStateHolder(final Runnable primary) {
        this.kind = 9;
        this.secondary = new CopyOnWriteArrayList<Object>();
        this.tertiary = new HashMap<Object, Object>();
        this.primary = primary;
    }

    /**
     * Kind 15, used by subscribeToTopic, which reads the installations registrar from secondary.
     */
    public AppStateHolder(final InstallationsRegistrar secondary, final FirebaseMessaging tertiary, final MetadataSource primary) {
        this.kind = 15;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 10: one sentinel node serves as both head, in secondary, and tail, in tertiary, of an
     * empty entry list, so toString then prints primary followed by empty braces.
     */
    public AppStateHolder(final String primary) {
        this.kind = 10;
        final MediationAdapterWrapper tertiary = new MediationAdapterWrapper((byte)10, false);
        this.secondary = tertiary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    /**
     * Kind 16 captures the state's current version in tertiary; isChainReady compares against that
     * reference later.
     */
    public AppStateHolder(final VersionedState primary, final AppStateHolder secondary) {
        this.kind = 16;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = primary.version;
    }
}

/*
 * Connects SignalSource calls to a process-wide AdSignalManager. The constructor builds a
 * TransportConfig from values in ConfigRegistry, creates the manager under its lock only if none
 * exists yet, and starts combined signal collection in the shared SignalCache the first time.
 * Touch methods pass MotionEvents to the manager, and the signal getters delegate to it.
 * generateSignalBlocking waits on a future with a timeout and turns each failure into a short code
 * string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SignalProvider implements SignalSource {
    /**
     * Shared across the process. Only the first constructor's context and config reach the
     * manager, and later configs are built but not used.
     */
    public final AdSignalManager signalManager;
    public final Context context;

    public SignalProvider(Context context, AppConfig app) {
        this.context = context;

        TransportConfig config = conf(app);
        AdSignalManager result;
        Clock clock = Clocks.SYSTEM;
        synchronized (AdSignalManager.INSTANCE_LOCK) {
            AdSignalManager mgr = AdSignalManager.instance;
            if (mgr == null) {
                mgr = new AdSignalManager(context, clock, config);
                AdSignalManager.instance = mgr;
            }
            result = mgr;
        }
        this.signalManager = result;
        SignalCache cache = ((SignalComponents) signalManager.signalManager).signalCache;
        // The cache future is set only when it is null, so collection starts once per cache no
        // matter how many providers are built.
        synchronized (cache) {
            PendingResult existing = cache.future;
            if (existing == null) {
                Set signalSet = (Set) cache.signalsSupplier.get();
                ArrayList signals = new ArrayList(signalSet.size());
                for (SignalEntry entry : (Set<SignalEntry>) signalSet) {
                    signals.add(entry.getSignal());
                }
                Tracker tracker = (Tracker) cache.settingsSupplier.get();
                // Combines every signal into one future, maps it with ResultMapper.RESULT on the
                // cache's executor, and registers it with the tracker under id 2 before storing
                // it.
                FutureList futureList = FutureOps.allAsList(signals);
                ExecutorService executor = cache.executor;
                PendingResult futureResult =
                        FutureOps.transform(
                                futureList, ResultMapper.RESULT, executor);
                tracker.trackFuture(2, futureResult);
                cache.future = futureResult;
                java.util.Iterator it = ((Set) cache.signals.get()).iterator();
                while (it.hasNext()) {
                    ((SignalEntry) it.next()).getSignal();
                }
                if (cache.future == null) {
                    throw new NullPointerException();
                }
                return;
            }
        }
    }

    /**
     * Reads values from the registry store with casts and unboxing, so a missing key throws
     * NullPointerException and a value of the wrong type throws ClassCastException. Every write to
     * an editor's message is preceded by ensureMutable on that editor, and new fields need the
     * same pairing.
     */
    private static TransportConfig conf(AppConfig app) {
        ConfigRegistry registry = ConfigRegistry.INSTANCE;
        int minMode = (Integer) registry.store.get(ConfigKeys.MIN_PERIOD);
        // Modes 1 and 3 become 2 and 4; every other value falls back to 3.
        int minPeriod = minMode != 1 ? minMode != 3 ? 3 : 4 : 2;

        Editor retryPolicyEditor = RetryPolicy.newBuilder();
        float multiplier = (Float) registry.store.get(ConfigKeys.RETRY_MULTIPLIER);
        retryPolicyEditor.ensureMutable();
        ((RetryPolicy) retryPolicyEditor.message).setMultiplier(multiplier);
        // The retry and proxy sub-messages are built in full before the transport config is
        // assembled, and they are attached to it further down.
        RetryPolicy retry = (RetryPolicy) retryPolicyEditor.build();

        Editor proxyEditor = ProxySettings.newBuilder();
        boolean secure = (Boolean) registry.store.get(ConfigKeys.PROXY_SECURE);
        proxyEditor.ensureMutable();
        ((ProxySettings) proxyEditor.message).setSecure(secure);
        long proxyTimeout = (Long) registry.store.get(ConfigKeys.PROXY_TIMEOUT);
        proxyEditor.ensureMutable();
        ((ProxySettings) proxyEditor.message).setTimeout(proxyTimeout);
        ProxySettings proxy = (ProxySettings) proxyEditor.build();

        Editor transportEditor = TransportConfig.newBuilder();
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setMinPeriod(minPeriod);
        int maxMode = (Integer) registry.store.get(ConfigKeys.MAX_PERIOD);
        // Same mapping as the minimum period.
        int maxPeriod = maxMode != 1 ? maxMode != 3 ? 3 : 4 : 2;
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setMaxPeriod(maxPeriod);
        String host = app.host;
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setHost(host);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).resetBackoffType();
        boolean enabled = (Boolean) registry.store.get(ConfigKeys.ENABLED);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setEnabled(enabled);
        boolean bypassCache = (Boolean) registry.store.get(ConfigKeys.BYPASS_CACHE);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setBypassCache(bypassCache);
        boolean logEvents = (Boolean) registry.store.get(ConfigKeys.LOG_EVENTS);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setLogEvents(logEvents);
        boolean debugLogs = (Boolean) registry.store.get(ConfigKeys.DEBUG_LOGS);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setDebugLogs(debugLogs);
        // Compression is on only when the stored int is exactly -1. For example, 0 or 1 turns it
        // off.
        boolean compress = ((Integer) registry.store.get(ConfigKeys.COMPRESS)).intValue() == -1;
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setCompress(compress);
        // The stored int is widened to long for the setter, as is done for the connect timeout
        // below.
        long batchTimeout = ((Integer) registry.store.get(ConfigKeys.BATCH_TIMEOUT)).intValue();
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setBatchTimeout(batchTimeout);
        long readTimeout = (Long) registry.store.get(ConfigKeys.READ_TIMEOUT);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setReadTimeout(readTimeout);
        long connectTimeout = ((Integer) registry.store.get(ConfigKeys.CONNECT_TIMEOUT)).intValue();
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setConnectTimeout(connectTimeout);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setRetryPolicy(retry);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setProxy(proxy);
        boolean offlineMode = (Boolean) registry.store.get(ConfigKeys.OFFLINE_MODE);
        transportEditor.ensureMutable();
        ((TransportConfig) transportEditor.message).setOfflineMode(offlineMode);
        return (TransportConfig) transportEditor.build();
    }

    /**
     * Sends a down, a move and an up event, with actions 0, 2 and 1, all using the same converted
     * x and y. Each event uses a down time of 0 and an event time equal to duration, and is
     * recycled right after handleTouch, so the manager must not keep the event object.
     */
    @Override
    public final void dispatchTouchEvents(int x, int y, int duration) {
        long timeSpan = duration;
        Context ctx = context;

        float startX =
                Dimens.toPixels(ctx, x);
        float startYPx =
                Dimens.applyUnit(
                        ctx.getResources().getDisplayMetrics(),
                        y);
        MotionEvent down = MotionEvent.obtain(0L, timeSpan, 0, startX, startYPx, 0);
        signalManager.handleTouch(down);
        down.recycle();

        float midX =
                Dimens.applyUnit(
                        ctx.getResources().getDisplayMetrics(),
                        x);
        float midY =
                Dimens.applyUnit(
                        ctx.getResources().getDisplayMetrics(),
                        y);
        MotionEvent move = MotionEvent.obtain(0L, timeSpan, 2, midX, midY, 0);
        signalManager.handleTouch(move);
        move.recycle();

        float endX =
                Dimens.applyUnit(
                        ctx.getResources().getDisplayMetrics(),
                        x);
        float endYPx =
                Dimens.applyUnit(
                        ctx.getResources().getDisplayMetrics(),
                        y);
        MotionEvent up = MotionEvent.obtain(0L, timeSpan, 1, endX, endYPx, 0);
        signalManager.handleTouch(up);
        up.recycle();
    }

    @Override
    public final void forwardTouchEvent(MotionEvent event) {
        // Null events are dropped instead of being passed to the manager.
        if (event == null) return;
        signalManager.handleTouch(event);
    }

    @Override
    public final String getSignalWithActivity(
            Context ctx, String token, View view, Activity activity) {
        // The activity is not passed on, so this call behaves the same as getSignalWithInput.
        return signalManager.collectSignalWithView(ctx, token, view);
    }

    @Override
    public final String getSessionId(Context ctx) {
        return signalManager.getSignal(ctx);
    }

    @Override
    public final void setStackTrace(StackTraceElement[] elements) {
        // Arrays.asList throws NullPointerException on a null array before the lock is taken.
        List list = Arrays.asList(elements);
        StackBuffer buf = ((SignalComponents) signalManager.signalManager).traceState.stackBuffer;
        // The clear and the refill happen under the buffer's lock, so readers that lock it see
        // either the old frames or the new ones, never a mix.
        synchronized (buf) {
            ArrayList buffer = buf.frames;
            buffer.clear();
            buffer.addAll(list);
        }
    }

    @Override
    public final void onViewAttached(View view) {}

    @Override
    public final String getSignalWithInput(
            Context ctx, String token, View view) {
        return signalManager.collectSignalWithView(ctx, token, view);
    }

    @Override
    public final String getSignalString(Context ctx) {
        return signalManager.getSignal(ctx);
    }

    /**
     * Chains a SignalTask on the cached signals on the calling thread and waits up to
     * timeoutMillis. A timeout returns "17" after reporting error 57, and cancels the future only
     * when wrapSignals is set. An execution failure returns "3" and an interrupt returns "". Any
     * other throwable is rethrown, and the span and session are closed on every path.
     */
    @Override
    public final String generateSignalBlocking(
            Context ctx,
            View view,
            Activity activity) {
        SignalComponents components = (SignalComponents) signalManager.signalManager;
        Span2 span2 = components.session;
        Tracker tracker = components.tracker;
        Span span = tracker.startSpan(4);
        boolean flag = components.wrapSignals;
        SignalCache cache = components.signalCache;
        SignalTask task =
                new SignalTask(
                        components,
                        ctx,
                        view,
                        activity,
                        (byte) 7);
        ResultFuture future =
                FutureOps.transformAsync(
                        flag
                                ? FutureOps.immediate(cache.getSignals())
                                : cache.getSignals(),
                        task,
                        SameThreadExecutor.INSTANCE);
        try {
            // The span starts after the future exists, so it measures only the wait.
            span.start();
            return (String)
                    future
                            .get(components.timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (flag) {
                future.cancel(false);
            }
            tracker.reportError(57);
            return "17";
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // The span records the task's own cause when one is present, and the wrapper exception
            // otherwise.
            span.fail(cause != null ? cause : e);
            return "3";
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get cleared, so callers further up can still see
            // the interruption.
            Thread.currentThread().interrupt();
            span.fail(e);
            return "";
        } catch (Throwable t) {
            span.fail(t);
            throw t;
        } finally {
            span.end();
            span2.finish();
        }
    }
}

/*
 * Runs one of six small coroutine bodies held in a single class, picked by `id`. `invoke` casts
 * its first argument to that body's receiver type. It then calls `create` for a fresh instance
 * with the same `id` bound to the continuation, and runs `invokeSuspend` on that instance. Body 0
 * returns the calling thread's `Choreographer`, the default body returns the `ServiceSingleton`
 * instance, and bodies 2 to 4 return Unit. Body 1 reloads the analytics event queue from its file,
 * merges it with the in-memory events, filters and trims it, and saves it. It then turns any
 * leftover crash record into an event and schedules a flush.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CoroutineSteps extends SuspendBlock implements TwoArgFunction {
    /**
     * Selects the case in all three switches: 0 to 4 pick their own case, and any other value
     * falls to the default case.
     */
    public final byte id;

    public CoroutineSteps(int arity, ContinuationRef continuation, byte id) {
        super(arity, continuation);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1 to 4 drop the body's result and return Unit. Case 0 and the default pass the
        // result through, so callers get the `Choreographer` or the service instance.
        switch (this.id) {
            case 0:
                CoroutineScope taskScope = (CoroutineScope) obj;
                // The cast throws `ClassCastException` for a receiver of the wrong type, but
                // `create` never reads the receiver.
                return ((CoroutineSteps) create((ContinuationRef) obj2, taskScope)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                CoroutineScope taskScope2 = (CoroutineScope) obj;
                ((CoroutineSteps) create((ContinuationRef) obj2, taskScope2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 2:
                ScopeOwner owner = (ScopeOwner) obj;
                ((CoroutineSteps) create((ContinuationRef) obj2, owner)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 3:
                ChannelScope channelScope = (ChannelScope) obj;
                ((CoroutineSteps) create((ContinuationRef) obj2, channelScope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 4:
                CollectorScope collectorScope = (CollectorScope) obj;
                ((CoroutineSteps) create((ContinuationRef) obj2, collectorScope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ServiceSingleton service = (ServiceSingleton) obj;
                return ((CoroutineSteps) create((ContinuationRef) obj2, service)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        // Each call builds a new instance with arity 2 and the same `id`, so every run gets its
        // own object. The `obj` argument is not stored.
        switch (this.id) {
            case 0:
                return new CoroutineSteps(2, continuation, (byte) 0);
            case 1:
                return new CoroutineSteps(2, continuation, (byte) 1);
            case 2:
                return new CoroutineSteps(2, continuation, (byte) 2);
            case 3:
                return new CoroutineSteps(2, continuation, (byte) 3);
            case 4:
                return new CoroutineSteps(2, continuation, (byte) 4);
            default:
                return new CoroutineSteps(2, continuation, (byte) 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0:
                qz1.D(obj);
                // `Choreographer.getInstance` returns the instance for the calling thread, so the
                // result depends on which thread runs this body.
                return Choreographer.getInstance();
            case 1:
                qz1.D(obj);
                Analytics eventLogger = Analytics.INSTANCE;
                Object empty = EmptyItems.INSTANCE;
                EventQueue eventQueue = Analytics.queue;
                // Stored events older than seven days are dropped.
                long cutoff = System.currentTimeMillis() - 604800000L;
                // Starts as the empty list, so a missing queue file yields no stored events.
                Object storedLines = empty;
                try {
                    File file = Analytics.queueFile;
                    // `queueFile` must be set before this body runs; a null value raises an error
                    // instead of being treated as an absent file.
                    if (file == null) {
                        NullChecks.throwUninitialized("queueFile");
                        throw null;
                    }
                    if (file.exists()) {
                        File file2 = Analytics.queueFile;
                        if (file2 == null) {
                            NullChecks.throwUninitialized("queueFile");
                            throw null;
                        }
                        storedLines = FileReading.readLines(file2);
                    }
                } catch (Throwable th) {
                    // A read failure is wrapped here and replaced by the empty list below, so an
                    // unreadable file loses its stored events instead of failing the body.
                    storedLines = new ErrorResult(th);
                }
                List list = (List) (storedLines instanceof ErrorResult ? empty : storedLines);
                // The in-memory events are copied before the queue is cleared so they can be
                // re-added afterwards, after the events read from the file.
                Iterable pending = CollectionOps.toList(eventQueue);
                eventQueue.clear();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Lines that do not give exactly three parts, or whose second part is not a
                    // base-10 long, are skipped. The first part is never read, and each kept event
                    // gets a new id from `nextId`.
                    List parts = StringUtils2.split((String) it.next(), new char[]{}, 3, 2);
                    if (parts.size() == 3) {
                        Long timestamp = NumberParser.parseLongOrNull(10, (String) parts.get(1));
                        if (timestamp != null) {
                            long time = timestamp.longValue();
                            // Example: with the current time at 1,000,000,000,000 the cutoff is
                            // 999,395,200,000, so an event stamped 999,000,000,000 is dropped and
                            // one stamped 999,500,000,000 is kept.
                            if (time >= cutoff) {
                                eventQueue.addLast(new QueuedEvent(Analytics.nextId.getAndIncrement(), time, (String) parts.get(2)));
                            }
                        }
                    }
                }
                for (QueuedEvent queuedEvent : (Iterable<QueuedEvent>) pending) {
                    eventQueue.addLast(queuedEvent);
                }
                // Caps the queue at 500 by removing from the front. With 520 events the first 20
                // go, and those are events read from the file when it supplied at least 20.
                while (eventQueue.count > 500) {
                    eventQueue.removeFirst();
                }
                // Called after trimming, so it sees the final merged queue.
                eventLogger.persistQueue();
                Analytics eventLogger2 = Analytics.INSTANCE;
                File file3 = Analytics.crashFile;
                if (file3 == null) {
                    NullChecks.throwUninitialized("crashFile");
                    throw null;
                }
                if (file3.exists()) {
                    Object crashText = null;
                    try {
                        File file4 = Analytics.crashFile;
                        if (file4 == null) {
                            NullChecks.throwUninitialized("crashFile");
                            throw null;
                        }
                        crashText = FileReading.readText(file4);
                    } catch (Throwable th2) {
                        crashText = new ErrorResult(th2);
                    }
                    String str = (String) (crashText instanceof ErrorResult ? null : crashText);
                    File file5 = Analytics.crashFile;
                    if (file5 == null) {
                        NullChecks.throwUninitialized("crashFile");
                        throw null;
                    }
                    // The crash file is deleted whether or not reading succeeded, so a crash
                    // record is handled at most once.
                    file5.delete();
                    if (str != null) {
                        // The text must split into two parts, a base-10 timestamp and the event
                        // text. Otherwise it is discarded, with the file already deleted.
                        List crashParts = StringUtils2.split(str, new char[]{}, 2, 2);
                        if (crashParts.size() == 2) {
                            Long crashTimestamp = NumberParser.parseLongOrNull(10, (String) crashParts.get(0));
                            if (crashTimestamp != null) {
                                long crashTime = crashTimestamp.longValue();
                                eventLogger2.appendQueue(new QueuedEvent(Analytics.nextId.getAndIncrement(), crashTime, (String) crashParts.get(1)));
                                // The detail value is the current time minus the crash timestamp.
                                Map details = Collections.singletonMap("", System.currentTimeMillis() - crashTime);
                                Analytics.logEvent(LogCategory.INFO, 3007, null, details, null);
                            }
                        }
                    }
                }
                Analytics eventLogger3 = Analytics.INSTANCE;
                // Scheduled only after both the queue and the crash record are handled, so the
                // appended crash event is already queued.
                Analytics.scheduleFlush(5000L, false);
                return UnitValue.INSTANCE;
            case 2:
                qz1.D(obj);
                return UnitValue.INSTANCE;
            case 3:
                qz1.D(obj);
                return UnitValue.INSTANCE;
            case 4:
                qz1.D(obj);
                return UnitValue.INSTANCE;
            default:
                qz1.D(obj);
                ServiceSingleton service = ServiceSingleton.getInstance();
                return service;
        }
    }
}

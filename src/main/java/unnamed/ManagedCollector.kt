/*
 * Implements a suspend function whose behavior is fixed by the constructor used. The
 * three-argument constructor gives kind 0, which treats the receiver as a CoroutineScope. Each new
 * run cancels the previous entry in the shared reference and waits for it before its collector
 * starts. The producer constructor gives kind 1, which treats the receiver as a FlowCollector and
 * re-reads the producer through a ChangeTracker whenever its channel yields.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

// One of two suspend blocks, picked by `kind`:
// 0 - cancels and joins the entry held in `reference`, then runs the collector on a fresh entry;
// 1 - emits the producer's value, then emits it again each time it changes.
class ManagedCollector private constructor(
    val kind: Byte,
    private val initializer: ((CoroutineScope) -> Any?)?,
    private val reference: AtomicReference<ManagedEntry?>?,
    val block: Any,
) : suspend (Any?) -> Any? {

    constructor(
        initializer: (CoroutineScope) -> Any?,
        reference: AtomicReference<ManagedEntry?>,
        collector: suspend (Any?) -> Any?,
    ) : this(0, initializer, reference, collector)

    constructor(producer: () -> Any?) : this(1, null, null, producer)

    override suspend fun invoke(receiver: Any?): Any? =
        if (kind.toInt() == 0) {
            // The cast throws ClassCastException if kind 0 is invoked with anything but a
            // CoroutineScope.
            runManaged(receiver as CoroutineScope)
        } else {
            @Suppress("UNCHECKED_CAST")
            emitChanges(receiver as FlowCollector<Any?>)
        }

    private suspend fun runManaged(scope: CoroutineScope): Any? {
        val reference = reference!!
        @Suppress("UNCHECKED_CAST")
        val collector = block as suspend (Any?) -> Any?
        val newEntry = ManagedEntry(scope.coroutineContext.job, initializer!!(scope))
        reference.getAndSet(newEntry)?.let { old ->
            old.job.cancel(null)
            // Joining waits for the old run to finish, including its finally block, before the new
            // collector starts.
            old.job.join()
        }
        try {
            return collector(newEntry.value)
        } finally {
            // reset only if we're still "the last" (a newer entry could have been set already)
            while (!reference.compareAndSet(newEntry, null)) {
                if (reference.get() !== newEntry) break
            }
        }
    }

    /**
     * The loop never ends normally, so this returns only by throwing, for example on cancellation.
     */
    private suspend fun emitChanges(collector: FlowCollector<Any?>): Nothing {
        @Suppress("UNCHECKED_CAST")
        val producer = block as () -> Any?
        val tracker = ChangeTracker(16, false)
        tracker.manager = DefaultObserverManager()
        val channel = Channel<Any?>(1)
        try {
            var last = tracker.read(channel, producer)
            collector.emit(last)
            while (true) {
                // Each element received triggers one re-read. A result equal to the last emitted
                // one is dropped, so only changes are emitted.
                channel.receive()
                val next = tracker.read(channel, producer)
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } finally {
            (tracker.manager as ObserverManager?)?.unregister(channel)
            val manager = tracker.manager as ObserverManager?
            if (manager == null) {
                StateErrors.throwIllegalState("Called dispose on a manager that has been disposed of")
            }
            manager!!.dispose()
            tracker.manager = null
        }
    }
}

/*
 * Builds suspend blocks to run inside a coroutine scope. processInBatches runs events concurrently
 * in groups and gathers their results in input order. runnerFor claims the controller's single
 * runner slot under stateLock, registers an apply observer, lists the controller's info and
 * invalidates every scope in the known compositions before running the caller's block. Its finally
 * step undoes these registrations and frees the slot only if this call still owns it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

/** Processes the events four at a time and collects all results in order. */
internal fun processInBatches(events: List<QueuedEvent>, host: String): suspend CoroutineScope.() -> List<Any?> = {
	val results = ArrayList<Any?>()
	for (batch in events.chunked(4)) {
		// Each chunk is awaited in full before the next starts, so at most four run at once;
		// awaitAll keeps input order, e.g. 10 events run as 4, 4, then 2.
		results.addAll(batch.map { event -> async { event.process(host) } }.awaitAll())
	}
	results
}

/**
 * Runs [block] as the single runner of this controller. While it runs, the apply observer
 * is registered and the controller's info is listed in the running controllers.
 */
internal fun RecomposeController.runnerFor(
	frameClock: FrameClock,
	block: suspend CoroutineScope.(FrameClock) -> Unit,
): suspend CoroutineScope.() -> Unit = {
	val callingJob = coroutineContext.job
	synchronized(stateLock) {
		// A recorded close cause is rethrown as is, before the state and runner checks.
		closeCause?.let { throw it }
		if (stateFlow.value <= ControllerState.ShuttingDown) {
			throw IllegalStateException("Recomposer shut down")
		}
		if (runnerJob != null) {
			throw IllegalStateException("Recomposer already running")
		}
		// Remembered so the finally step clears the slot only while it still holds this job.
		runnerJob = callingJob
		if (pendingWorkLocked() != null) {
			reportIllegalState("called outside of runRecomposeAndApplyChanges")
		}
	}

	val observer = ApplyObserver(this@runnerFor, 27)
	SnapshotRegistry.advance(SnapshotRegistry.emptyObserver)
	synchronized(SnapshotRegistry.lock) {
		SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + observer
	}
	val handle = ObserverHandle(observer, 12)

	val ownInfo = this@runnerFor.info
	// Append ownInfo to the ordered set unless it is already there.
	RecomposeController.runningControllers.update { current ->
		val links = current.links
		if (links.containsKey(ownInfo)) {
			current
		} else if (current.isEmpty()) {
			// First entry: it is both first and last, with end markers on both sides.
			LinkedPersistentSet(ownInfo, ownInfo, links.put(ownInfo, LinkEntry(EndOfChain.MARKER, EndOfChain.MARKER)))
		} else {
			val last = current.last
			val lastEntry = links.get(last)!!
			// Appending B after A: A's next link becomes B, B gets previous A and next marker, and
			// B becomes last.
			LinkedPersistentSet(
				current.first,
				ownInfo,
				links.put(last, LinkEntry(lastEntry.previous, ownInfo)).put(ownInfo, LinkEntry(last, EndOfChain.MARKER)),
			)
		}
	}

	try {
		val compositions = synchronized(stateLock) { knownCompositionsLocked() }
		val size = compositions.size
		for (i in 0 until size) {
			for (slot in compositions[i].slotTable.slots) {
				val scope = slot as? ScopeEntry
				if (scope != null) {
					scope.owner?.invalidate(scope, null)
				}
			}
		}
		// coroutineScope returns only after every child started by block finishes, so cleanup
		// never runs while that work is live.
		coroutineScope { block(frameClock) }
	} finally {
		handle.dispose()
		synchronized(stateLock) {
			if (runnerJob === callingJob) {
				runnerJob = null
			}
			if (pendingWorkLocked() != null) {
				reportIllegalState("called outside of runRecomposeAndApplyChanges")
			}
		}
		RecomposeController.runningControllers.update { current -> current.remove(ownInfo) }
	}
}

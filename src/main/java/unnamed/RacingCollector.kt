/*
 * Combines the latest value from each source. One forwarder per source sends updates into a shared
 * channel, and the loop stores the newest value for each index. After each drained round it calls
 * onComplete with the array, once every source has produced a value. It returns when the channel
 * yields no more results.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class RacingCollector(
    private val sources: Array<Source>,
    private val onComplete: SuspendInvokeWrapper,
    private val context: ValueCollector
) {
    suspend operator fun invoke(scope: LaunchScope) {
        val n = sources.size
        // With no sources the method returns without ever calling onComplete.
        if (n == 0) return

        val finalArgs = arrayOfNulls<Any?>(n)
        ArrayUtils.fill(0, n, Markers.UNSET, finalArgs)
        val chan: EventChannel = ChannelFactory.create(n, 6, null)
        val remaining = AtomicInteger(n)

        for (i in 0 until n) {
            CoroutineLauncher.launch(scope, null, SourceForwarder(sources, i, remaining, chan, null), 3)
        }

        val seenTags = ByteArray(n)
        var stillPending = n
        var tag: Byte = 0

        while (true) {
            tag++
            var value = chan.receiveResult().valueOrNull() as SourceUpdate? ?: return
            // Drain whatever is already queued, but only one update per source in each round
            while (true) {
                val index = value.index
                val prev = finalArgs[index]
                finalArgs[index] = value.value
                // stillPending counts sources with no value yet. It drops only when a slot leaves
                // UNSET, so the callback waits until all n sources have reported.
                if (prev === Markers.UNSET) stillPending--
                if (seenTags[index] == tag) break
                seenTags[index] = tag
                value = chan.pollResult().valueOrNull() as SourceUpdate? ?: break
            }

            if (stillPending == 0) {
                onComplete.invoke(context, finalArgs)
            }
        }
    }
}

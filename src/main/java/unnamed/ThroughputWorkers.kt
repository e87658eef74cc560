package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

typealias SpeedMeasurement = ThroughputMeasurer
typealias ProgressSink = ThroughputProgress

/** The progress sink of one measurement: counts the bytes the workers move and shows the rate so far on the tester. */
class ThroughputProgress(private val bytes: AtomicLong, private val tester: SpeedTester, private val start: Long) {
    fun add(count: Long) {
        val total = bytes.addAndGet(count)
        val elapsed = maxOf((System.nanoTime() - start) / 1e9, 0.05)
        tester.reportProgress((total shl 3) / elapsed / 1e6)
    }
}

/**
 * The workers of one measurement, run in coroutineScope (xz.y): [count] parallel loops call [worker] with
 * [progress] until ThroughputMeasurer.shouldStop. Each finished transfer adds its bytes to [consumed] and its end
 * time to [finishAt]; a loop whose transfer fails keeps the error in [error] and ends. Transfers still running at
 * [hardDeadline] are cancelled.
 */
class ThroughputWorkers(
    private val count: Byte,
    private val worker: f71,
    private val progress: ThroughputProgress,
    private val consumed: AtomicLong,
    private val finishAt: AtomicLong,
    private val error: kt2,
    private val hardDeadline: Long,
    private val softDeadline: Long,
    private val collected: AtomicLong,
    private val needed: Long,
    @Suppress("UNUSED_PARAMETER") completion: nd0?,
) : f71 {
    override fun j(first: Any?, second: Any?): Any? = (second as nd0).call { start(first as CoroutineScope) }

    private fun start(scope: CoroutineScope) {
        repeat(count.toInt()) { scope.launch { loop() } }
    }

    private suspend fun loop() {
        withTimeoutOrNull((hardDeadline - System.nanoTime()) / 1_000_000L) {
            while (!ThroughputMeasurer.shouldStop(hardDeadline, consumed, softDeadline, collected, needed)) {
                val bytes = try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { worker.j(progress, it) } as Number
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    error.t = e
                    return@withTimeoutOrNull
                }
                consumed.addAndGet(bytes.toLong())
                finishAt.accumulateAndGet(System.nanoTime(), ::maxOf)
            }
        }
    }
}

/*
 * Sets up shared counters and deadlines once, runs ThroughputWorkers through xz.y, then turns the
 * consumed byte count and finish time into Mbit/s. The started flag and the stored fields let a
 * resumption skip setup and reach the calculation with the same counters. shouldStop gives the
 * stop test over those counters and the two deadlines.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

// Runs the transfer workers until their time limits pass and returns the throughput in Mbit/s.
class ThroughputMeasurer(
    durationSeconds: Double,
    network: x80,
    mode: Int,
    worker: f71,
    sizeBytes: Long,
    nd: nd0?,
) : wi3(2, nd), f71 {
    val durationSeconds: Double = durationSeconds
    val network: x80 = network
    val mode: Byte = mode.toByte()
    val worker: f71 = worker
    val sizeBytes: Long = sizeBytes

    var startTime: Long = 0L
    var started: Boolean = false
    lateinit var consumedCtr: AtomicLong
    lateinit var finishAt: AtomicLong
    lateinit var errHolder: kt2

    override fun j(o: Any?, o1: Any?): Any? {
        return (m(o1 as nd0, o) as ThroughputMeasurer).o(hv3.a)
    }

    override fun m(nd: nd0, o: Any?): nd0 {
        return ThroughputMeasurer(durationSeconds, network, mode.toInt(), worker, sizeBytes, nd)
    }

    override fun o(o: Any?): Any? {
        val suspended = ze0.COROUTINE_SUSPENDED

        val start: Long
        val errHolder: kt2
        val finishAt: AtomicLong
        val consumedCtr: AtomicLong

        if (started) {
            start = startTime
            errHolder = this.errHolder
            finishAt = this.finishAt
            consumedCtr = this.consumedCtr
            qz1.D(o)
        } else {
            qz1.D(o)
            val aBytes = AtomicLong()
            consumedCtr = AtomicLong()
            finishAt = AtomicLong()
            start = System.nanoTime()
            // Deadlines are in System.nanoTime units; 10 seconds gives start plus 10,000,000,000
            // ns.
            val deadline = start + (durationSeconds * 1e9).toLong()
            errHolder = kt2()

            val progress = ThroughputProgress(aBytes, network, start)
            val needed = sizeBytes
            // The hard limit lies 15 s past the soft deadline.
            val workers = ThroughputWorkers(
                mode, worker, progress, consumedCtr, finishAt, errHolder,
                deadline + 15000000000L, deadline, aBytes, needed, null,
            )
            // Kept in fields because the locals are lost when xz.y suspends, and the result step
            // reads them after resuming.
            this.consumedCtr = consumedCtr
            this.finishAt = finishAt
            this.errHolder = errHolder
            startTime = start
            started = true
            val result = xz.y(workers, this)
            if (result === suspended) return suspended
        }

        val consumed = consumedCtr.get()
        if (consumed == 0L) {
            // With no bytes consumed there is no rate, so the error saved in errHolder becomes the
            // cause.
            val t = errHolder.t as Throwable?
            throw IllegalStateException("no data", t)
        }

        var elapsed = (finishAt.get() - start) / 1e9
        // Elapsed time is floored at 0.05 s so a near-instant finish cannot give a huge rate.
        if (elapsed < 0.05) elapsed = 0.05

        // Shifting left by 3 turns bytes into bits: 12,500,000 bytes over 10 s is 100,000,000 bits
        // / 10 / 1e6 = 10 Mbit/s.
        return ((consumed shl 3) / elapsed) / 1e6
    }

    companion object {

        @JvmStatic
        fun shouldStop(
            hardDeadline: Long,
            consumed: AtomicLong,
            softDeadline: Long,
            collected: AtomicLong,
            needed: Long,
        ): Boolean {
            val now = System.nanoTime()
            // The hard deadline stops regardless; the other limits apply only once consumed is
            // positive.
            if (now >= hardDeadline) return true

            val consumedBytes = consumed.get()
            if (consumedBytes <= 0L) return false

            // Once bytes are consumed, stop at softDeadline or once collected reaches needed.
            if (now >= softDeadline) return true
            if (collected.get() >= needed) return true

            return false
        }
    }
}

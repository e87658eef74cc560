/*
 * Runs as a two-argument suspend lambda in one of two modes. Mode 0 polls the proxy service for
 * traffic counters once a second and turns byte deltas between samples into megabit-per-second
 * rates written to the two speed values. Mode 1 reads a pending press from a value, emits a
 * release or cancel for it to an emitter, and then clears the value. In both modes, fields carry
 * local state across a suspension, and the resumed flag selects the resume path.
 */
package unnamed

import com.v2ray.ang.service.TProxyService

class TrafficSpeedSampler : SuspendLambdaBase, TwoArgFunction {
    @JvmField var resumed: Boolean = false
    @JvmField val mode: Byte
    @JvmField val downloadSpeed: MutableValue?
    @JvmField val isUpload: Boolean
    /**
     * Holds the emitter in mode 1; in mode 0 it keeps the previous-sample holder while the delay
     * is pending.
     */
    @JvmField var collector: Any? = null
    /**
     * Upload rate target in mode 0; mode 1 uses it to keep the press value across the emit.
     */
    @JvmField var uploadSpeed: MutableValue? = null

    constructor(isUpload: Boolean, uploadSpeed: MutableValue?, downloadSpeed: MutableValue?, completion: CoroutineFrame?) : super(2, completion) {
        mode = 0
        this.isUpload = isUpload
        this.uploadSpeed = uploadSpeed
        this.downloadSpeed = downloadSpeed
    }

    constructor(downloadSpeed: MutableValue?, isUpload: Boolean, emitter: InteractionEmitter?, completion: CoroutineFrame?) : super(2, completion) {
        mode = 1
        this.downloadSpeed = downloadSpeed
        this.isUpload = isUpload
        collector = emitter
    }

    override fun call(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        return (this.create(p2 as CoroutineFrame?, scope) as TrafficSpeedSampler).invokeStep(UnitResult.INSTANCE)
    }

    override fun create(completion: CoroutineFrame?, receiver: Any?): CoroutineFrame? {
        return when (mode.toInt()) {
            0 -> {
                val copy = TrafficSpeedSampler(isUpload, uploadSpeed, downloadSpeed, completion)
                copy
            }
            else -> {
                val zulip = TrafficSpeedSampler(downloadSpeed, isUpload, collector as InteractionEmitter?, completion)
                zulip
            }
        }
    }

    override fun invokeStep(result: Any?): Any? {
        val ms: Any? = UnitResult.INSTANCE
        val ms2 = isUpload
        val ze: Any? = CoroutineStates.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val resumedNow = resumed
                val kuText2: ObjectHolder
                if (resumedNow) {
                    if (!resumedNow) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kuText2 = collector as ObjectHolder
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When the flag is set, mode 0 ends at once without sampling.
                    if (ms2) return ms
                    kuText2 = ObjectHolder()
                }
                while (true) {
                    var stats: Any? = try {
                        TProxyService.TProxyGetStats()
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    // A thrown error or an array shorter than four entries yields no sample, and
                    // the loop just waits for the next tick. Otherwise elements 1 and 3 form the
                    // sample.
                    if (stats is ResultFailure) {
                        stats = null
                    }
                    var rest0 = stats as LongArray?
                    val sample: TrafficSample?
                    if (rest0 != null) {
                        if (rest0.size < 4) {
                            rest0 = null
                        }
                        sample = if (rest0 != null) TrafficSample(rest0[1], rest0[3]) else null
                    } else {
                        sample = null
                    }

                    if (sample != null) {
                        val gsTrafficStats = uploadSpeed
                        val nanoTime = System.nanoTime()
                        // Holds the previous sample paired with its timestamp; the first
                        // successful sample only seeds it and produces no rate.
                        val previous = kuText2.value as ValuePair?
                        if (previous != null) {
                            val lastSample = previous.first as TrafficSample
                            var netRateG = (nanoTime - (previous.second as Number).toLong()) / 1E09
                            // Elapsed seconds are floored at 0.2, so closely spaced samples cannot
                            // inflate the rate.
                            if (netRateG < 0.2) {
                                netRateG = 0.2
                            }

                            // A negative delta is clamped to zero, and bytes become bits via shl
                            // 3. For 1,250,000 new bytes over 1 s, the rate is 10,000,000 / 1 /
                            // 1E06 = 10.0.
                            var msA = sample.upBytes - lastSample.upBytes
                            if (msA < 0L) {
                                msA = 0L
                            }

                            gsTrafficStats!!.setValue((msA shl 3) / netRateG / 1E06)
                            val msB = sample.downBytes - lastSample.downBytes
                            downloadSpeed!!.setValue(((if (msB < 0L) 0L else msB) shl 3) / netRateG / 1E06)
                        }

                        kuText2.value = ValuePair(sample, java.lang.Long(nanoTime))
                    }
                    // The holder is stashed in a field so it survives the one-second delay. A
                    // failed read keeps the old sample, so the next rate spans the whole gap.
                    collector = kuText2
                    resumed = true
                    if (Delays.delay(1000L, this) == ze) {
                        return ze
                    }
                }
            }
            else -> {
                var k = downloadSpeed
                val resumedNow = resumed
                if (resumedNow) {
                    if (!resumedNow) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    k = uploadSpeed
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With no pending press there is nothing to emit, and the value is left as it
                    // is.
                    val value = k!!.getValue() as PressEvent?
                    if (value == null) return ms
                    val emitter = collector as InteractionEmitter?
                    val makeMsg: InteractionEvent = if (ms2) PressRelease(value) else PressCancel(value)
                    if (emitter != null) {
                        uploadSpeed = k
                        resumed = true
                        if (emitter.emit(makeMsg, this) == ze) {
                            return ze
                        }
                    }
                }
                // Reached after the emit, or at once when no emitter is present; either way the
                // pending press is cleared.
                k!!.setValue(null)
                return ms
            }
        }
    }
}

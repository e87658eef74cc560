package unnamed

/** The stages of the home screen's speed test (SpeedTestStage in SpeedTestCoroutine). */
enum class SpeedTestPhase { IDLE, PING, DOWNLOAD, UPLOAD, DONE, FAILED }

typealias SpeedTestStage = SpeedTestPhase

/**
 * What the speed test shows: its phase, the results so far (ping in ms, download and upload in Mbit/s) and the
 * current transfer rate of the running stage in Mbit/s.
 */
data class SpeedTestState(
    @JvmField val phase: SpeedTestPhase = SpeedTestPhase.IDLE,
    @JvmField val ping: Double? = null,
    @JvmField val download: Double? = null,
    @JvmField val upload: Double? = null,
    @JvmField val current: Double = 0.0,
) {
    /**
     * The state a run starts in: PING with no results. [defaults] is the default mask the decompiled call keeps
     * (every field but the phase defaulted).
     */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this(SpeedTestPhase.PING)

    val stage: SpeedTestPhase get() = phase

    companion object {
        /**
         * copy() in its compiled form: each set bit of [defaults] keeps the old value of that field (bit 0 phase,
         * 1 ping, 2 download, 3 upload, 4 current) instead of the argument.
         */
        @JvmStatic
        fun copyWith(
            state: SpeedTestState,
            phase: SpeedTestPhase?,
            ping: Double?,
            download: Double?,
            upload: Double?,
            current: Double,
            defaults: Int,
        ): SpeedTestState = SpeedTestState(
            if (defaults and 1 != 0) state.phase else phase!!,
            if (defaults and 2 != 0) state.ping else ping,
            if (defaults and 4 != 0) state.download else download,
            if (defaults and 8 != 0) state.upload else upload,
            if (defaults and 16 != 0) state.current else current,
        )
    }
}

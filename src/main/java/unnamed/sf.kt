package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay

/**
 * The aurora's animation clock (UiUtils.rememberFloatState's effect): while enabled, the state holds the seconds that
 * passed since the effect started (added to its value then), advanced every frame (16 ms) until cancelled.
 */
class sf(private val enabled: Boolean, private val state: kh2, @Suppress("UNUSED_PARAMETER") continuation: nd0?) : f71 {
    override fun j(first: Any?, second: Any?): Any? = (second as nd0).call { run() }

    private suspend fun run() {
        if (!enabled) return
        val base = (state.value as Number).toFloat()
        val start = SystemClock.uptimeMillis()
        while (true) {
            delay(FRAME_MILLIS)
            state.value = base + (SystemClock.uptimeMillis() - start) / 1000f
        }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}

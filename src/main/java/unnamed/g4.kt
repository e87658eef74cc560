package unnamed

import kotlinx.coroutines.delay

/**
 * The licence card's effects (R8 merged them into g4): kind 2 advances the tick state every second, so the time left
 * and the ring follow the clock; kind 3 clears the "copied" state two seconds after the code was copied.
 */
class g4(private val state: j72, @Suppress("UNUSED_PARAMETER") continuation: nd0?, private val kind: Byte) : f71 {
    override fun j(first: Any?, second: Any?): Any? = (second as nd0).call { run() }

    private suspend fun run() {
        when (kind.toInt()) {
            2 -> while (true) {
                delay(1_000L)
                state.value = (state.value as Number).toInt() + 1
            }
            3 -> if (state.value == true) {
                delay(2_000L)
                state.value = false
            }
            else -> throw IllegalStateException("g4 kind $kind")
        }
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Handles one press on the pointer [cj3] scope. Only pointer types 1 and 3 are handled.
 * If the timed wait runs out, the pressed-state job is launched in [parentScope] and the
 * release is awaited and consumed. The pressed flag is always reset at the end.
 */
class LatencyCollector(
    private val parentScope: CoroutineScope,
    private val sink: or3,
) : suspend (cj3) -> Unit {

    override suspend fun invoke(scope: cj3) {
        val pressed = MutableStateFlow(false)
        val timeout = scope.d().b()
        val pass = kl2.Initial
        val type = xk3.a(scope, 1).i
        // Other pointer types return before any state is touched.
        if (type != 1.toByte() && type != 3.toByte()) {
            return
        }
        try {
            try {
                scope.j(timeout, PointerPassBlock(pass, null, 0))
            } catch (e: ll2) {
                parentScope.launch(block = PressStateJob(pressed, sink, null, 0))
                xk3.i(scope, pass)?.a()
            }
        } finally {
            // This runs on cancellation too, so the flag never stays set.
            pressed.value = false
        }
    }
}

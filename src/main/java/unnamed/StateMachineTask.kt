package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class StateMachineTask(
    private val owner: Worker,
    private val ioHandler: IoHandler,
    private val handler: StateHandler,
    private val mode: Byte,
) {
    suspend operator fun invoke() {
        // runs a new Worker routine with this coroutine as its completion
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            // COROUTINE_SUSPENDED from the routine keeps invoke suspended until the routine
            // resumes it.
            Worker(3, continuation).invokeSuspend(Unit)
        }
    }
}

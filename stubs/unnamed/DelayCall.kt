// Stands in for kotlinx.coroutines.delay in its compiled form (Delays.delay(ms, continuation)): the decompiled state
// machines pass their own continuation and get Unit or COROUTINE_SUSPENDED back.
package unnamed

fun Delays.delay(timeMillis: Long, continuation: nd0): Any? = continuation.call { kotlinx.coroutines.delay(timeMillis) }

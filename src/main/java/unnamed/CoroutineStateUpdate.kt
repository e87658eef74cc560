package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

// Runs the block and marks the state it returns as finished.
fun finishingUpdate(block: suspend (SessionState) -> SessionState): suspend (SessionState) -> SessionState = { event ->
    val next = block(event)
    (next.sessionBuilder.finished as AtomicBoolean).set(true)
    next
}

// Hands the block an editable copy of the state and returns that copy.
fun copyingUpdate(block: suspend (SessionState) -> Unit): suspend (SessionState) -> SessionState = { event ->
    val snapshot = LinkedHashMap(event.snapshot())
    val next = SessionState(snapshot, false)
    block(next)
    next
}

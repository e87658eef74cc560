package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

// Kind 0 runs the block on the given state and freezes its result; other kinds run it on a mutable copy.
suspend fun ResetFlagCoroutine(kind: Byte, block: suspend (ResetFlagState) -> Any?, state: ResetFlagState): ResetFlagState = when (kind) {
    0.toByte() -> {
        // Kind 0 requires the block to return a ResetFlagState; any other result fails this cast.
        val result = block(state) as ResetFlagState
        (result.frozen.flag as AtomicBoolean).set(true)
        result
    }
    else -> {
        // The block works on a copy of the map, so the caller's state is left untouched and the
        // block's return value is ignored.
        val map = LinkedHashMap(state.asMap())
        val copy = ResetFlagState(map, false)
        block(copy)
        copy
    }
}

// Stands in for androidx.compose.foundation.interaction (Interaction, PressInteraction.Press/Release/Cancel,
// MutableInteractionSource.emit) under the renamed names of the decompiled files.
package unnamed

interface InteractionEvent

class PressEvent(@JvmField val position: Long) : InteractionEvent

class PressRelease(@JvmField val press: PressEvent) : InteractionEvent

class PressCancel(@JvmField val press: PressEvent) : InteractionEvent

/** MutableInteractionSource: emit is a suspend call, here in its compiled form (result or COROUTINE_SUSPENDED). */
interface InteractionEmitter {
    fun emit(event: InteractionEvent, continuation: CoroutineFrame): Any?
}

// Stands in for the compiled continuation frames (kotlin.coroutines.jvm.internal.ContinuationImpl) of FlowCollectorBlock's
// suspending emit: SkipFirstFrame, TakeWhileFrame, FirstMatchFrame and InteractionMapFrame are this one frame.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

typealias SkipFirstFrame = EmitFrame
typealias TakeWhileFrame = EmitFrame
typealias FirstMatchFrame = EmitFrame
typealias InteractionMapFrame = EmitFrame

/** On resume: keeps the result, marks the label as resumed (sign bit) and calls emit again with this frame. */
class EmitFrame(private val owner: ValueCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var pendingValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}

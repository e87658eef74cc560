// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda for the decompiled Kotlin state machines (through wi3):
// hands the raw resume value (a value, or a Result failure) to the state machine as compiled code does.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class SuspendLambdaBridge(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    final override fun invokeSuspend(result: Result<Any?>): Any? = resume(result.value)

    protected abstract fun resume(raw: Any?): Any?
}

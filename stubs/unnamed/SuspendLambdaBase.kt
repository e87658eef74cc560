// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under the renamed members the decompiled Kotlin files
// use (call = invoke, create(completion, receiver), invokeStep = invokeSuspend); hands on to SuspendLambdaBridge.
package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendLambdaBase(arity: Int, completion: CoroutineFrame?) : SuspendLambdaBridge(arity, completion) {
    open fun call(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()

    fun invoke(p1: Any?, p2: Any?): Any? = call(p1, p2)

    open fun create(completion: CoroutineFrame?, receiver: Any?): CoroutineFrame? = throw UnsupportedOperationException()

    abstract fun invokeStep(result: Any?): Any?

    final override fun resume(raw: Any?): Any? = invokeStep(raw)

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as CoroutineFrame?, value) as Continuation<Unit>
}

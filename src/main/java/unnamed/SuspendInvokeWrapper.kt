/*
 * Wraps a suspending function so that, given a collector and arguments, it computes one value and
 * emits it to that collector. Mode 0 calls a two-argument function with the arguments object; mode
 * 1 spreads a three-element array into a combiner. call builds a fresh instance holding the
 * collector and arguments. invokeStep then runs a three-step machine in label: 0 calls the
 * function, 1 resumes after it, and 2 resumes after the emit.
 */
package unnamed

class SuspendInvokeWrapper : SuspendLambdaBase, ThreeArgFunction {
    /**
     * Holds the collector only until the first step moves it into parentContinuation.
     */
    @JvmField var continuation: ValueCollector? = null
    @JvmField var pendingArgs: Any? = null
    @JvmField var parentContinuation: ValueCollector? = null
    /**
     * Step counter for invokeStep; any value other than 0, 1 and 2 is reported as an illegal
     * resume.
     */
    @JvmField var label: Byte = 0
    @JvmField val mode: Byte
    @JvmField val block: FunctionBase?

    constructor(function: TwoArgFunction?, completion: CoroutineFrame?) : super(3, completion) {
        mode = 0
        block = function
    }

    constructor(completion: CoroutineFrame?, combiner: TripleCombiner?) : super(3, completion) {
        mode = 1
        block = combiner
    }

    /**
     * The first argument is the collector, the second the arguments (an array in mode 1) and the
     * third the completion frame.
     */
    override fun call(p0: Any?, p1: Any?, p2: Any?): Any? {
        val ms = UnitResult.INSTANCE
        val fn = block
        val collector = p0 as ValueCollector?
        return when (mode.toInt()) {
            0 -> {
                val completion = p2 as CoroutineFrame?
                val newInstance = SuspendInvokeWrapper(fn as TwoArgFunction?, completion)
                newInstance.continuation = collector
                newInstance.pendingArgs = p1
                newInstance.invokeStep(ms)
            }
            else -> {
                val data = p1 as Array<Any?>?
                val completion = p2 as CoroutineFrame?
                val newInstance = SuspendInvokeWrapper(completion, fn as TripleCombiner?)
                newInstance.continuation = collector
                newInstance.pendingArgs = data
                newInstance.invokeStep(ms)
            }
        }
    }

    override fun invokeStep(result: Any?): Any? {
        var value = result
        val fn = block
        val suspended: Any? = CoroutineStates.COROUTINE_SUSPENDED
        val ms: Any? = UnitResult.INSTANCE
        when (mode.toInt()) {
            0 -> {
                var collector = continuation
                val args = pendingArgs
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(value)
                            return ms
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the collector is read back from parentContinuation, because
                    // continuation was cleared before the call.
                    collector = parentContinuation
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val function = fn as TwoArgFunction
                    // The inputs are cleared and the collector parked before the call, so a
                    // suspended frame keeps only what the resume step needs.
                    continuation = null
                    pendingArgs = null
                    parentContinuation = collector
                    label = 1
                    value = function.call(args, this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                // All references are dropped before emitting, since the emit needs only the value
                // and the collector held in locals.
                continuation = null
                pendingArgs = null
                parentContinuation = null
                label = 2
                // The collector is required here: a null one throws at this emit.
                if (collector!!.emit(value, this) == suspended) {
                    return suspended
                }
                return ms
            }
            else -> {
                var collector = continuation
                val args = pendingArgs as Array<Any?>?
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(value)
                            return ms
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = parentContinuation
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val combiner = fn as TripleCombiner
                    // The array must hold at least three elements, and only indices 0 to 2 are
                    // passed; a null array throws.
                    val arg0 = args!![0]
                    val arg1 = args[1]
                    val arg2 = args[2]
                    continuation = null
                    pendingArgs = null
                    parentContinuation = collector
                    label = 1
                    // The combiner's return value is sent to the collector.
                    value = combiner.combine(arg0, arg1, arg2, this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                continuation = null
                pendingArgs = null
                parentContinuation = null
                label = 2
                if (collector!!.emit(value, this) == suspended) {
                    return suspended
                }
                return ms
            }
        }
    }
}

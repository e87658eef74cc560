/*
 * Runs one controller or repository operation as a two-argument suspend lambda, with caseIndex
 * choosing the operation. call builds a fresh copy through create and starts it. On first entry,
 * each case marks itself started and calls its suspending operation, returning the suspended
 * marker if that operation paused. On resumption, the started flag routes control to a failure
 * check and then to the unit result, so each instance runs its operation at most once.
 */
package unnamed

class SuspendCaseRunner(
    @JvmField val controller: MainController?,
    completion: CoroutineFrame?,
    @JvmField val caseIndex: Byte
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    @JvmField var started: Boolean = false

    /**
     * Each invocation runs on a new instance, so call never touches the started flag of this one.
     */
    override fun call(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        return (create(p2 as CoroutineFrame?, scope) as SuspendCaseRunner).invokeStep(UnitResult.INSTANCE)
    }

    override fun create(completion: CoroutineFrame?, receiver: Any?): CoroutineFrame? {
        // 超出 0..6 的序号都按 7 处理
        return SuspendCaseRunner(controller, completion, if (caseIndex.toInt() in 0..6) caseIndex else 7.toByte())
    }

    override fun invokeStep(result: Any?): Any? {
        val ms: Any? = UnitResult.INSTANCE
        val ms2: Any? = CoroutineStates.COROUTINE_SUSPENDED
        val frame = this

        // Index 7, and any index outside 0 through 6 on an instance built directly, runs the
        // repository sync in the else branch.
        when (caseIndex.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        // A resumed step only rethrows a failure carried by the result, then falls
                        // through to the unit result at the end.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = controller!!.repository.events
                    // The events are collected through a skip-first block (kind 1) wrapping a new
                    // counter and the controller's collector. The first event is dropped and later
                    // ones reach the controller.
                    val bfValue = ControllerCollector(controller, 1.toByte())
                    // Set before collecting, so a resumption after suspension takes the resumed
                    // branch.
                    started = true
                    val fVar = IntCounter()
                    val dngX = FlowCollectorBlock(fVar, bfValue, 1.toByte())
                    events.collect(dngX, frame)
                    return ms2
                }
            }
            1 -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // Cases 1, 2, 3, 5 and 6 differ only in the controller method called: reload,
                    // load, refresh, refresh again for case 5, and update.
                    val outcome = controller!!.reload(frame)
                    // An operation that finishes without pausing returns the unit result at once,
                    // with no second step.
                    if (outcome == ms2) {
                        return ms2
                    }
                    return ms
                }
            }
            2 -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    val outcome = controller!!.load(frame)
                    if (outcome == ms2) {
                        return ms2
                    }
                    return ms
                }
            }
            3 -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    val outcome = controller!!.refresh(frame)
                    if (outcome == ms2) {
                        return ms2
                    }
                    return ms
                }
            }
            4 -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val rc = controller!!.statusChecker
                    started = true
                    // Case 4 goes through the controller's status checker rather than the
                    // controller itself.
                    val outcome = rc.check(frame)
                    if (outcome == ms2) {
                        return ms2
                    }
                    return ms
                }
            }
            5 -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    val outcome = controller!!.refresh(frame)
                    if (outcome == ms2) {
                        return ms2
                    }
                    return ms
                }
            }
            6 -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    val outcome = controller!!.update(frame)
                    if (outcome == ms2) {
                        return ms2
                    }
                    return ms
                }
            }
            else -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val valueQ = controller!!.repository
                    started = true
                    // The remaining case calls sync on the repository directly.
                    val outcome = valueQ.sync(frame)
                    if (outcome == ms2) {
                        return ms2
                    }
                    return ms
                }
            }
        }
        // Reached only after a resumed step has passed its failure check.
        return ms
    }
}

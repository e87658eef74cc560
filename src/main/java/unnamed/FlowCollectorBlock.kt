/*
 * Serves as a flow collector whose emit behaviour is chosen by the kind byte. The fields first and
 * second hold the two objects that behaviour uses, and their roles differ per kind, so each
 * constructor call must pair the right objects with the right kind. Kinds 1, 2, 3 and 5 are
 * resumable: their progress lives in a frame whose label records the step reached. That lets a
 * paused downstream emit or test re-enter emit and finish.
 */
package unnamed

import android.content.Intent

class FlowCollectorBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte
) : ValueCollector {

    // 块4：scope 参数不使用
    constructor(scope: TaskScope?, launcher: ActivityLauncher?, controller: MainController?) : this(launcher, controller, 4.toByte())

    /**
     * Returns the unit result once the value is handled, the suspended marker when a downstream
     * step paused, and null only after an illegal-state report.
     */
    override fun emit(value: Any?, continuation: CoroutineFrame?): Any? {
        val suspended: Any? = CoroutineStates.COROUTINE_SUSPENDED
        var pressed = true
        val unit: Any? = UnitResult.INSTANCE
        // Any kind outside 0 through 7, negative bytes included, takes the press-counting branch
        // at the end.
        when (kind.toInt()) {
            0 -> {
                val event = value as StateEvent?
                val lastId = first as LongHolder
                val controller = second as RefreshController
                val rc = controller.secondState
                val field0 = controller.firstState

                // Only a keyed event whose key differs from the last one restarts work. With the
                // last key at -1, key 5 cancels the running job, clears both states and launches a
                // new refresh, while a second key 5 changes nothing.
                if (event is KeyedEvent) {
                    val enabled = event.key
                    if (enabled != lastId.value) {
                        lastId.value = enabled
                        controller.job?.cancel(null)
                        field0.update(null)
                        rc.update(null)
                        controller.job = Launcher.launch(controller.scope, null, RefreshTask(controller, null), 3)
                    }
                } else {
                    // Any other event, null included, resets the remembered key to -1 so the next
                    // keyed event always restarts. It also stops the job without launching a
                    // replacement.
                    lastId.value = -1L
                    controller.job?.cancel(null)
                    field0.update(null)
                    rc.update(null)
                }
                return unit
            }

            // 跳过第一个值，之后的值向下游转发
            1 -> {
                val frame: SkipFirstFrame
                // A set sign bit in the label marks a frame handed back on resumption. Clearing
                // the bit and reusing the frame keeps the saved label, while any other
                // continuation gets a fresh frame at label 0.
                if (continuation is SkipFirstFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = SkipFirstFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val counter = first as IntCounter
                    val seen = counter.value
                    // While the counter is below 1, the value is dropped and the counter raised.
                    // With a counter starting at 0, the first value is swallowed and every later
                    // one reaches the downstream collector.
                    if (seen >= 1) {
                        val downstream = second as ValueCollector
                        frame.label = 1
                        if (downstream.emit(value, frame) == suspended) {
                            return suspended
                        }
                    } else {
                        counter.value = seen + 1
                    }
                }
                return unit
            }

            // 谓词为假时终止收集，否则向下游转发
            2 -> {
                val frame: TakeWhileFrame
                if (continuation is TakeWhileFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = TakeWhileFrame(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                var item = value
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After a suspended predicate resumes, its answer arrives as the resume value
                    // and the tested value is read back from the frame.
                    item = frame.pendingValue
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val predicate = first as PredicateFunction
                    frame.pendingValue = value
                    frame.label = 1
                    result = predicate.test(value, frame)
                    if (result == suspended) {
                        return suspended
                    }
                }
                // A false test stops the whole collection by throwing an abort tagged with this
                // collector; nothing further is forwarded.
                if (!(result as Boolean)) throw FlowAbortException(this)
                val downstream = second as ValueCollector
                frame.pendingValue = null
                frame.label = 2
                if (downstream.emit(item, frame) == suspended) {
                    return suspended
                }
                return unit
            }

            // 找到第一个匹配的值后保存并终止收集
            3 -> {
                val frame: FirstMatchFrame
                if (continuation is FirstMatchFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = FirstMatchFrame(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                var item = value
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    item = frame.pendingValue
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val matcher = first as TwoArgFunction
                    frame.pendingValue = value
                    frame.label = 1
                    result = matcher.call(value, frame)
                    if (result == suspended) {
                        return suspended
                    }
                }
                // A matching value is written to the holder in second and collection ends with the
                // abort. A non-matching value is dropped and collection continues.
                if (result as Boolean) {
                    (second as ObjectHolder).value = item
                    throw FlowAbortException(this)
                }
                return unit
            }

            4 -> {
                val intent = value as Intent?
                val launcher = first as ActivityLauncher
                val result4: Any? = try {
                    launcher.launch(intent, null)
                    unit
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                val controller = second as MainController
                // Only a failed launch resolves the pending start result, with false, and clears
                // it; a successful launch leaves it in place.
                if (ResultUtil.exceptionOrNull(result4) != null) {
                    controller.startResult?.complete(false)
                    controller.startResult = null
                }
                return unit
            }

            // 按下位置加上偏移，并记录原始与映射后的按下事件
            5 -> {
                // Here first is the downstream collector and second the mapper, the reverse of
                // kinds 1 and 2.
                val mapper = second as PressMapper
                val pressMap = mapper.pressMap
                val frame: InteractionMapFrame
                if (continuation is InteractionMapFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = InteractionMapFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val downstream = first as ValueCollector
                    var changes = value as InteractionEvent?
                    if (changes is PressEvent) {
                        val mapped = PressEvent(PackedPoint.plus(changes.position, (mapper.offsetProvider.provide() as PackedPoint).packed))
                        pressMap.put(changes, mapped)
                        changes = mapped
                    } else if (changes is PressCancel) {
                        // A cancel or release is rewritten to point at the shifted press and its
                        // map entry is removed. An unmapped press, or any other event, passes
                        // through unchanged.
                        val pt1 = pressMap.remove(changes.press) as PressEvent?
                        if (pt1 != null) {
                            changes = PressCancel(pt1)
                        }
                    } else if (changes is PressRelease) {
                        val fl0 = pressMap.remove(changes.press) as PressEvent?
                        if (fl0 != null) {
                            changes = PressRelease(fl0)
                        }
                    }
                    frame.label = 1
                    if (downstream.emit(changes, frame) == suspended) {
                        return suspended
                    }
                }
                return unit
            }

            6 -> {
                val text = value as String?
                (second as MutableValue).setValue(first as String?)
                return unit
            }

            7 -> {
                val point = value as PackedPoint
                val val1 = point.packed
                val animator = first as PointAnimator
                // The task is launched in the scope held in second only when three conditions all
                // hold. First, each point, with the sign bit of each 32-bit half cleared, must
                // differ from the fixed constant. Second, the low halves read as floats must also
                // differ. Otherwise the animator is updated in place and may suspend.
                if (((animator.currentValue() as PackedPoint).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (0x7fffffff7fffffffL and val1) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((animator.currentValue() as PackedPoint).packed and 0xffffffffL).toInt()) !=
                    java.lang.Float.intBitsToFloat((0xffffffffL and val1).toInt())) {
                    Launcher.launch(second as TaskScope?, null, PointAnimationTask(animator, val1, null, 1.toByte()), 3)
                } else {
                    val step = animator.update(continuation, point)
                    if (step == suspended) {
                        return step
                    }
                }
                return unit
            }

            // 统计当前按下数量并刷新节点状态
            else -> {
                val event = value as InteractionEvent?
                val counter = first as IntCounter
                // Each press adds one and each release or cancel subtracts one.
                if (event is PressEvent) {
                    counter.value++
                } else if (event is PressRelease) {
                    counter.value--
                } else if (event is PressCancel) {
                    counter.value--
                }
                // Press, press, release leaves a count of 1, so the flag stays true; a further
                // release brings it to 0 and false. A stray release that drives the count negative
                // also reads as not pressed.
                if (counter.value <= 0) {
                    pressed = false
                }
                val node = second as PressIndicatorNode
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    Invalidator.invalidate(node)
                }
                return unit
            }
        }
    }
}

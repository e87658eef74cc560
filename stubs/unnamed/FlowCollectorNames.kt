// Stands in for the kotlinx.coroutines.flow / Compose names FlowCollectorBlock and SuspendCaseRunner use under invented
// names: ValueCollector = FlowCollector (compiled emit), IntCounter / LongHolder = Ref.IntRef / LongRef, FlowAbortException
// = AbortFlowException, ActivityLauncher = ActivityResultLauncher<Intent>, PackedPoint = Offset, PointAnimator =
// Animatable<Offset>, PressIndicatorNode / Invalidator = a press-indication node and invalidateDraw.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import android.content.Intent
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** FlowCollector in its compiled form: emit returns its result or COROUTINE_SUSPENDED. */
interface ValueCollector {
    fun emit(value: Any?, continuation: CoroutineFrame?): Any?
}

/** Flow.collect(collector) in its compiled form, into a ValueCollector. */
fun Flow<*>.collect(collector: ValueCollector, frame: CoroutineFrame?): Any? = frame!!.call {
    collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { collector.emit(value, it) } }
}

/** A suspend (value) -> Boolean predicate in its compiled form. */
interface PredicateFunction {
    fun test(value: Any?, continuation: CoroutineFrame?): Any?
}

/** Function2.invoke under the name FlowCollectorBlock calls. */
fun TwoArgFunction.call(p1: Any?, p2: Any?): Any? = invoke(p1, p2)

typealias IntCounter = Ref.IntRef
typealias LongHolder = Ref.LongRef

var Ref.IntRef.value: Int
    get() = element
    set(v) {
        element = v
    }

var Ref.LongRef.value: Long
    get() = element
    set(v) {
        element = v
    }

/** Ends a collection early; owner is the collector that ended it. */
class FlowAbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

object ResultUtil {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = aw2.a(result)
}

/** launch(scope, context, block, 3), as CoroutineLaunchers.launch. */
object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope?, context: kotlin.coroutines.CoroutineContext?, block: Any, defaults: Int): Job =
        CoroutineLaunchers.launch(scope!!, context, block, defaults)
}

/** MutableStateFlow.value = value under the name the refresh collector calls. */
fun MutableStateFlow<Any?>.update(value: Any?) {
    this.value = value
}

/** An event the keyed refresh collector (FlowCollectorBlock kind 0) sees; a KeyedEvent restarts the refresh for its key. */
open class StateEvent

class KeyedEvent(@JvmField val key: Long) : StateEvent()

/** What the keyed refresh collector drives: two result states, the running job, its scope and the refresh it runs. */
class RefreshController(
    @JvmField val firstState: MutableStateFlow<Any?>,
    @JvmField val secondState: MutableStateFlow<Any?>,
    @JvmField var job: Job?,
    @JvmField val scope: CoroutineScope,
    @JvmField val refresh: suspend (RefreshController) -> Unit
)

/** The launched refresh: runs the controller's refresh. */
class RefreshTask(private val controller: RefreshController, completion: CoroutineFrame?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.refresh(controller)
}

/** androidx.activity.result.ActivityResultLauncher<Intent>: launch(input, options). */
abstract class ActivityLauncher {
    abstract fun launch(input: Intent?, options: Any?)
}

/** androidx.compose.ui.geometry.Offset: x and y as float bits in the high and low 32 bits. */
class PackedPoint(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun plus(a: Long, b: Long): Long {
            val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((b shr 32).toInt())
            val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}

/** Maps the presses of one interaction source onto presses shifted by the current offset. */
class PressMapper(@JvmField val pressMap: MutableMap<Any?, Any?>, @JvmField val offsetProvider: () -> Any?)

fun (() -> Any?).provide(): Any? = invoke()

/** Animatable<Offset>: its current value; update (snapTo) sets it at once, as nothing animates here. */
class PointAnimator(initial: PackedPoint) {
    private var value: PackedPoint = initial

    fun currentValue(): Any? = value

    fun update(continuation: CoroutineFrame?, point: PackedPoint): Any? {
        value = point
        return UnitResult.INSTANCE
    }
}

/** The launched animateTo(target): ends at the target at once, as nothing animates here. */
class PointAnimationTask(
    private val animator: PointAnimator,
    private val target: Long,
    completion: CoroutineFrame?,
    kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animator.update(null, PackedPoint(target))
    }
}

/** A node that shows a press indication while pressed. */
class PressIndicatorNode {
    @JvmField var pressed: Boolean = false
}

/** invalidateDraw(node): nothing is drawn here. */
object Invalidator {
    @JvmStatic
    fun invalidate(node: PressIndicatorNode) = Unit
}

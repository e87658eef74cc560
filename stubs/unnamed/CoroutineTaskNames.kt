// Stands in for the names CoroutineTask's merged suspend lambda uses: app joins (dn = QueuedEvent, ln = Analytics, rj =
// the POST of one log record, js3 = traffic totals), kotlinx.coroutines (la3 = SharingCommand, Flow.collect as a,
// channel receive as u) and the Compose foundation internals of its library states (drag events uq0, text selection
// bp3 / n33 / o33 / o62 / w52 / tk2, pointer tracking gs3 / is3 / qx3 / v23, the launched blocks vc, nn1, sk2, sk3, xs2,
// jn, whose work is not served here: nothing builds those states).
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

typealias la3 = kotlinx.coroutines.flow.SharingCommand
typealias rd = kotlinx.coroutines.CoroutineScope
typealias dn = QueuedEvent
typealias m63 = QueuedEvent
typealias ln = Analytics
typealias nd3 = ArrayList<Any?>
typealias jt2 = Ref.LongRef

/** The connection the speed chart is keyed on; only tested for null. */
typealias xz3 = Any

/** VpnController.connect() / reconnect() in their compiled form. */
fun VpnController.k(continuation: nd0): Any? = continuation.call { connect() }

fun VpnController.j(continuation: nd0): Any? = continuation.call { reconnect() }

/** QueuedEvent under its obfuscated members: a = id, c = payload (the event JSON). */
val QueuedEvent.a: Long get() = id
val QueuedEvent.c: String get() = payload

/** Analytics under its obfuscated members: p = withSendingTime, g = api. */
fun Analytics.p(eventJson: String, sendingTime: String?): JSONObject? = withSendingTime(eventJson, sendingTime!!)

val Analytics.g: ApiClient? get() = api

/** The POST of one log record (withContext's block): the HTTP code, or null. */
class rj(
    private val api: ApiClient,
    private val compress: Boolean,
    private val body: String,
    private val path: String,
    completion: nd0?
) : f71 {
    override fun j(first: Any?, second: Any?): Any? = (second as nd0).call { api.postSingle(path, body) }
}

/** Traffic totals: a = received, b = sent bytes. */
class js3(@JvmField val a: Long, @JvmField val b: Long)

var Ref.LongRef.t: Long
    get() = element
    set(v) {
        element = v
    }

/** The suspending receive and collect calls in their compiled form. */
fun ReceiveChannel<Any?>.u(continuation: nd0): Any? = continuation.call { receive() }

fun Flow<Any?>.a(collector: FlowCollector<Any?>, continuation: nd0): Any? = continuation.call { collect(collector) }

/** The context of a running suspend lambda (u). */
val wi3.u: CoroutineContext get() = context

/** Drag events of a draggable node: rq0 = a delta, tq0 = stopped, qq0 = cancelled. */
open class uq0
class rq0 : uq0()
class tq0 : uq0()
class qq0 : uq0()

/** A draggable node: N = its channel of drag events, null until it is attached. */
class ir0 {
    @JvmField var N: ReceiveChannel<Any?>? = null
}

/** TextRange as a packed long (start high, end low 32 bits). */
class bp3(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun c(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()

        @JvmStatic fun a(packed: Long, other: Any?): Boolean = other is bp3 && other.a == packed
    }
}

/** The text classification service of a selection: a = the context it runs on. */
class tk2(@JvmField val a: CoroutineContext)

/** A selectable text: e() = its text, c = the provider of its layout. */
class w52(private val text: Any?, @JvmField val c: p61) {
    fun e(): Any? = text
}

/** Selection.AnchorInfo(direction, offset, selectableId). */
class n33(@JvmField val direction: Any?, @JvmField val offset: Int, @JvmField val selectableId: Long)

/** Selection(start, end, handlesCrossed). */
class o33(@JvmField val start: n33, @JvmField val end: n33, @JvmField val handlesCrossed: Boolean)

/** A map keyed by selectable id: i = set, e = get. */
class o62 {
    private val map = HashMap<Any?, Any?>()

    fun i(key: Any?, value: Any?) {
        map[key] = value
    }

    fun e(key: Any?): Any? = map[key]
}

/** The selection registrar of a SelectionManager: c = the selectables by id, k = the current selections. */
class SelectionRegistrar(@JvmField val c: o62, @JvmField val k: j72)

/** A pointer change: a = position (packed floats), b = uptime, c = consumed; a(next) = the change moved on to next. */
class gs3(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean) {
    fun a(next: gs3): gs3 = gs3(next.a, next.b, next.c)
}

/** One axis of a velocity tracker: a(position, time) adds a sample. */
class qx3 {
    private val samples = ArrayList<Any>()

    fun a(position: Float, time: Long) {
        samples.add(longArrayOf(position.toRawBits().toLong(), time))
    }
}

/** A velocity tracker: u / v = its x and y axes. */
class VelocityAxes(@JvmField val u: qx3, @JvmField val v: qx3)

/** The touch slop filter: b(position) consumes a position, A(x) maps it. */
class SlopFilter {
    fun b(position: Long): Long = position

    fun A(value: Any?): Any? = value
}

/** The pointer tracker of a drag: x = velocity, y = slop filter, A = its pending events. */
class is3(@JvmField val x: VelocityAxes, @JvmField val y: SlopFilter, @JvmField val A: ArrayDeque<gs3>) {
    companion object {
        /** The newest pending change, taken off the queue, or null. */
        @JvmStatic fun j(events: ArrayDeque<gs3>): gs3? = events.removeLastOrNull()
    }
}

/** The pointer scope of a drag: a(pointers, position) = the position handed on. */
interface v23 {
    fun a(pointers: Int, position: Any?): Long
}

/** The library blocks CoroutineTask launches; their work is not served here. */
private fun notServed(name: String): Nothing = throw UnsupportedOperationException("$name is not served here")

class vc(scope: rd?, first: p5?, second: wc?, third: rr1?, completion: nd0?, kind: Byte) : f71 {
    override fun j(first: Any?, second: Any?): Any? = notServed("vc")
}

class p5
class wc
class rr1
class t53
class on1

class nn1(producer: t53?, handler: on1?, item: m63?, completion: nd0?) : f71 {
    override fun j(first: Any?, second: Any?): Any? = notServed("nn1")
}

class sk2(offset: Long, completion: nd0?, service: tk2, text: CharSequence) : f71 {
    override fun j(first: Any?, second: Any?): Any? = notServed("sk2")
}

class wl2
class nk3
class io2(source: wl2)

class sk3(scope: ye0?, observer: io2, third: nk3?, fourth: r61?, completion: nd0?) : f71 {
    override fun j(first: Any?, second: Any?): Any? = notServed("sk3")
}

/** The pointer event wait of a drag (the merged lambda q, kind 20). */
fun q(events: Any?, completion: nd0?, kind: Byte): f71 = object : f71 {
    override fun j(first: Any?, second: Any?): Any? = notServed("q kind $kind")
}

/** The holder a launched block's handle is kept in (u). */
class l42 {
    @JvmField var u: Any? = null
}

/** The host of a launched block: x = its state, a = its context. */
class ys2(@JvmField val x: Any?, @JvmField val a: CoroutineContext)

/** The owner whose l() registry drops the finished handle (f). */
class ot1(private val registry: HandleRegistry) {
    fun l(): HandleRegistry = registry
}

class HandleRegistry {
    private val handles = HashSet<Any?>()

    fun f(handle: Any?) {
        handles.remove(handle)
    }
}

class x24

class xs2(host: ys2, completion: nd0?) : f71 {
    override fun j(first: Any?, second: Any?): Any? = notServed("xs2")
}

class jn(host: ys2, block: xs2, job: Any?, completion: nd0?) : f71 {
    override fun j(first: Any?, second: Any?): Any? = notServed("jn")
}

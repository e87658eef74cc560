// Kotlin-side names of the kotlinx.coroutines internals UiUtils.launchUndispatched / launchStateFlow / wrapInResult
// inline: bf0 = CoroutineStart, b0 = AbstractCoroutine<Unit>, fm0 / ef3(context, active) = StandaloneCoroutine, lr1 =
// LazyStandaloneCoroutine, m0 = AbstractCoroutine.start, vu0.t = EmptyCoroutineContext, ma3.a = SharingStarted.Eagerly,
// kf3 = SharingStarted, lj0 / v01 = Flow, pe0 = CoroutineContext, ht2 = Ref.FloatRef (t = element), cs2 =
// ReadonlyStateFlow, hr0 = the merged suspend lambda (kind 6: run a block on a receiver; kind 1: stateIn's sharing).
@file:OptIn(InternalCoroutinesApi::class, ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.handleCoroutineException

typealias bf0 = CoroutineStart
typealias kf3 = SharingStarted
typealias lj0 = Flow<Any?>
typealias v01 = Flow<Any?>
typealias pe0 = CoroutineContext
typealias ht2 = Ref.FloatRef

var Ref.FloatRef.t: Float
    get() = element
    set(v) {
        element = v
    }

object vu0 {
    @JvmField
    val t: CoroutineContext = EmptyCoroutineContext
}

object ma3 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly
}

abstract class b0(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(context, true, active)

/** launch's coroutine: an uncaught failure goes to the context's exception handler. */
open class fm0(context: CoroutineContext, active: Boolean) : b0(context, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}

/** launch(start = LAZY)'s coroutine: the block starts when the job does. */
class lr1(context: CoroutineContext, block: Any) : fm0(context, false) {
    @Suppress("UNCHECKED_CAST")
    private val continuation: Continuation<Unit> =
        (block as suspend fm0.() -> Unit).createCoroutineUnintercepted(this, this)

    override fun onStart() {
        continuation.intercepted().resume(Unit)
    }
}

fun ef3(context: CoroutineContext, active: Boolean): ef3 = fm0(context, active)

/** AbstractCoroutine.start(start, receiver, block). */
@Suppress("UNCHECKED_CAST")
fun Job.m0(start: CoroutineStart, receiver: Any?, block: Any) {
    (this as AbstractCoroutine<Unit>).start(start, receiver, block as suspend Any?.() -> Unit)
}

/** A read-only view of a state flow, with the job that feeds it (null when none does). */
class cs2(private val flow: StateFlow<Any?>, @JvmField val job: Job?) : StateFlow<Any?> by flow

/**
 * The merged suspend lambda class hr0. Kind 6 runs [second] (a suspend block) with [first] as its receiver. Kind 1 is
 * stateIn's sharing loop: it collects the upstream [second] into the state [third] as [first] (the SharingStarted)
 * commands, resetting to the initial value [fourth] on STOP_AND_RESET_REPLAY_CACHE.
 */
class hr0 private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Byte
) : f71 {
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Byte) :
        this(first, second, null, null, kind)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>?, kind: Byte) :
        this(first, second, third, fourth, kind)

    override fun j(first: Any?, second: Any?): Any? = (second as nd0).call { run() }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(): Any? = when (kind.toInt()) {
        6 -> (second as suspend Any?.() -> Any?).invoke(first)
        1 -> {
            val started = first as SharingStarted
            val upstream = second as Flow<Any?>
            val state = third as MutableStateFlow<Any?>
            when {
                started === SharingStarted.Eagerly -> upstream.collect(state)
                started === SharingStarted.Lazily -> {
                    state.subscriptionCount.first { it > 0 }
                    upstream.collect(state)
                }
                else -> started.command(state.subscriptionCount).distinctUntilChanged().collectLatest {
                    when (it) {
                        SharingCommand.START -> upstream.collect(state)
                        SharingCommand.STOP -> Unit
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = fourth
                    }
                }
            }
            Unit
        }
        else -> throw IllegalStateException("hr0 kind $kind")
    }
}

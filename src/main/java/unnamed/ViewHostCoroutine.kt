/*
 * Holds five separate coroutine bodies in one class, chosen by the `state` byte fixed at
 * construction. `m` builds a new copy for that variant and `o` dispatches on it. `started` tells a
 * first call apart from a resume, and is set just before the first suspending call. Variant 0
 * creates a session for a view, shares it with a listener and a holder, then suspends in
 * `viewHost.a`. Variant 1 collects a derived flow and then calls `bm7.m(owner)`, and variant 2
 * picks a rectangle for an index in a layout and passes it to `receiver.a`. Variant 3 registers a
 * lifecycle observer and waits on a cancellable, always cancelling and unregistering on exit,
 * while variant 4 hands a flow and an action to `cg0.q`. Variants 3 and 4 also reuse `scope` and
 * `host` as scratch storage.
 */
package unnamed

import android.view.View

class ViewHostCoroutine(
    var scope: Any?,
    var host: Any?,
    val target: Any?,
    val sink: Any?,
    val source: Any?,
    continuation: nd0?,
    val state: Byte
) : wi3(2, continuation), f71 {
    /**
     * False on every new copy, so the first `o` call takes the start branch and later resumes take
     * the other one.
     */
    var started = false

    /**
     * Leaves `scope` null; variants 0 and 4 set it afterwards in `m`.
     */
    constructor(host: Any?, target: b71?, sink: Any?, source: Any?, continuation: nd0?, state: Byte) :
        this(null, host, target, sink, source, continuation, state)

    /**
     * Variant 3 layout: the lifecycle goes in `target`, the scope in `sink` and the block in
     * `source`, leaving `scope` and `host` free for the references stored in `o`.
     */
    constructor(lifecycle: rt1?, scope: ye0?, block: i9?, continuation: nd0?) :
        this(null, null, lifecycle, scope, block, continuation, 3)

    override fun j(value: Any?, completion: Any?): Any? {
        val unit = hv3.a
        val coroutineScope = value as ye0?
        val continuation = completion as nd0?
        if (state.toInt() == 0) {
            // this variant never completes normally
            (m(continuation, coroutineScope) as ViewHostCoroutine).o(unit)
            return ze0.COROUTINE_SUSPENDED
        }
        return (m(continuation, coroutineScope) as ViewHostCoroutine).o(unit)
    }

    override fun m(completion: nd0?, value: Any?): nd0 {
        // Variants 1 to 3 ignore `value` and copy their existing fields; only variants 0 and 4
        // store the new scope in the copy.
        when (state.toInt()) {
            0 -> {
                val copy = ViewHostCoroutine(host as rd?, target as p5?, sink as wc?, source as rr1?, completion, 0)
                copy.scope = value
                return copy
            }
            1 -> return ViewHostCoroutine(scope as wr1?, host as j72?, target as mo3?, sink as ao3?, source as sf1?, completion, 1)
            2 -> return ViewHostCoroutine(scope as r00?, host as ho3?, target as wr1?, sink as vo3?, source as pb2?, completion, 2)
            3 -> return ViewHostCoroutine(target as rt1?, sink as ye0?, source as i9?, completion)
            else -> {
                val copy = ViewHostCoroutine(host as wl2?, target as mn3?, sink as af?, source as io2?, completion, 4)
                copy.scope = value
                return copy
            }
        }
    }

    override fun o(result: Any?): Any? {
        var unit: Any? = hv3.a
        val suspended = ze0.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                val holder = sink as wc
                val viewHost = host as rd
                val coroutineScope = scope as ye0?
                val isStarted = started
                val error: Throwable
                // In variant 0 a resume never finishes normally: the `v70(3)` throw is caught into
                // `error`, so every resume ends in the cleanup below.
                if (isStarted) {
                    if (!isStarted) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    error = try {
                        qz1.D(result)
                        throw v70(3)
                    } catch (e1: Throwable) {
                        e1
                    }
                } else {
                    qz1.D(result)
                    val view: View = viewHost.t
                    val viewWrapper = gi1(view)
                    val session = xr1(viewHost.t, uc(source as rr1?), viewWrapper)
                    // A side coroutine is launched in the scope only when `jh3.a` is set.
                    if (jh3.a) {
                        tz.w(coroutineScope, null, i9(holder, viewWrapper, null, 1), 3)
                    }
                    val listener = target as p5?
                    if (listener != null) {
                        listener.e(session)
                    }
                    // The holder exposes the session while `viewHost.a` is suspended, and is
                    // cleared on every path that reaches the rethrow below.
                    holder.c = session
                    error = try {
                        scope = null
                        started = true
                        viewHost.a(session, this)
                        // Suspends unconditionally, without checking what `viewHost.a` returned.
                        return suspended
                    } catch (e1: Throwable) {
                        e1
                    }
                }
                // A synchronous failure from `viewHost.a` and every resume both arrive here.
                holder.c = null
                throw error
            }
            1 -> {
                val owner = scope as wr1?
                val isStarted = started
                val error: Throwable?
                if (isStarted) {
                    if (!isStarted) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    error = try {
                        qz1.D(result)
                        null
                    } catch (e1: Throwable) {
                        e1
                    }
                } else {
                    qz1.D(result)
                    error = try {
                        val input = host as j72?
                        val mapped = u3(input, 7)
                        val wrapped = w73(mapped, null)
                        val flow = lj0(wrapped, 1)
                        val collector = i40(owner, target as mo3?, sink as ao3?, source as sf1?, 1)
                        // Set before collection starts, so a resume after suspension goes to the
                        // resume branch.
                        started = true
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e1: Throwable) {
                        e1
                    }
                }
                // Runs after a completed, failed or resumed collection alike; any stored error is
                // rethrown only after it.
                bm7.m(owner)
                if (error != null) {
                    throw error
                }
                return unit
            }
            2 -> {
                val isStarted = started
                if (isStarted) {
                    if (isStarted) {
                        qz1.D(result)
                    } else {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    qz1.D(result)
                    val receiver = scope as r00
                    val valueHolder = host as ho3
                    val measureInputs = (target as wr1).a
                    val layout = (sink as vo3).a
                    val mapping = source as pb2
                    started = true
                    val index = mapping.i(bp3.e(valueHolder.b))
                    val rect: dt2
                    // The index is clamped to the text: for a length of 5, index 5 uses `b(4)`.
                    // Index 0 with no text falls back to a rectangle one unit wide whose height
                    // comes from `wm3.a`.
                    if (index < layout.a.a.u.length) {
                        rect = layout.b(index)
                    } else if (index != 0) {
                        rect = layout.b(index - 1)
                    } else {
                        val size = wm3.a(measureInputs.c as jp3?, measureInputs.d as in0?, measureInputs.e as u31?, measureInputs.f as gw1?)
                        // the low 32 bits of the packed size are the height
                        rect = dt2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = receiver.a(rect, this)
                    // This check reduces to `outcome === suspended`; otherwise variant 2 returns
                    // unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            3 -> {
                val lifecycle = target as rt1
                val isStarted = started
                val jobRef: kt2
                val observerRef: kt2
                val error: Throwable?
                if (!isStarted) {
                    qz1.D(result)
                    // An already destroyed lifecycle returns at once and no observer is
                    // registered.
                    if (lifecycle.h === gt1.DESTROYED) {
                        return unit
                    }
                    // The refs are stored in `scope` and `host` so the resume branch can find the
                    // job and observer again.
                    jobRef = kt2()
                    observerRef = kt2()
                    error = try {
                        val coroutineScope = sink as ye0?
                        val block = source as i9?
                        scope = jobRef
                        host = observerRef
                        started = true
                        // The observer gets the cancellable, and `o` suspends when
                        // `cancellable.q()` returns COROUTINE_SUSPENDED.
                        val cancellable = g30(1, u84.r(this))
                        cancellable.t()
                        val startEvent = ft1.ON_START
                        val stopEvent = ft1.ON_STOP
                        val guard = y72()
                        val observer = uu2(startEvent, jobRef, coroutineScope, stopEvent, cancellable, guard, block)
                        observerRef.t = observer
                        lifecycle.a(observer)
                        val outcome = cancellable.q()
                        if (outcome === suspended) {
                            return suspended
                        }
                        null
                    } catch (e1: Throwable) {
                        e1
                    }
                } else {
                    if (!isStarted) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = host as kt2
                    jobRef = scope as kt2
                    error = try {
                        qz1.D(result)
                        null
                    } catch (e1: Throwable) {
                        e1
                    }
                }
                // Cleanup on every exit path: a job left in `jobRef` gets `c(null)`, and the
                // observer is removed from the lifecycle before any error is rethrown.
                val job = jobRef.t as pl1?
                if (job != null) {
                    job.c(null)
                }
                val observer = observerRef.t as lt1?
                if (observer != null) {
                    lifecycle.f(observer)
                }
                if (error != null) {
                    throw error
                }
                return unit
            }
            else -> {
                val coroutineScope = scope as ye0?
                val isStarted = started
                if (isStarted) {
                    if (isStarted) {
                        qz1.D(result)
                    } else {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    qz1.D(result)
                    val flow = host as wl2?
                    val action = ar0(coroutineScope, target as mn3?, sink as af?, source as io2?, null)
                    // The scope has already been captured into `action`, so the field is cleared
                    // before suspending.
                    scope = null
                    started = true
                    // Returns suspended when `cg0.q` suspends, and unit when it completes
                    // directly.
                    if (cg0.q(flow, action, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}

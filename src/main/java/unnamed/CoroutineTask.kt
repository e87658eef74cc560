/*
 * Runs the bodies of several suspend lambdas in one class, and the byte [state] picks which body
 * runs. States 0 to 10 each have their own branch, and every other value, including the 11 used by
 * the last constructor call in m, takes the final branch. j casts the incoming argument, m builds
 * a fresh task that carries the same captured values, and o runs the chosen body. o works in two
 * phases: while started is false it sets up and issues a suspending call, and if it gets the
 * suspension marker it returns it. A later call re-enters o with started true and restores its
 * locals from first, second or receiver.
 */
package unnamed

import com.v2ray.ang.service.TProxyService

// Suspend body shared by several lambdas: [state] picks the lambda, [started] marks a resumed call,
// and [first], [second], [third] and [receiver] hold its captured values and suspended locals.
class CoroutineTask(
    first: Any?,
    second: Any?,
    third: Any?,
    receiver: Any?,
    continuation: nd0?,
    state: Byte,
) : wi3(2, continuation), f71 {
    /**
     * False until the body has saved its locals and issued its first suspending call. o reads it
     * to choose between the fresh path and the resume path.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Chooses the body that j, m and o run. It is a val and does not change; m rebuilds each copy
     * with the matching literal state.
     */
    @JvmField
    val state: Byte = state

    /**
     * Holds a capture for some states. During a suspension several states overwrite it with a
     * local they must restore: the flag in states 0 and 6, the entry id in state 2, and the holder
     * ref in states 3 and 10.
     */
    @JvmField
    var first: Any? = first

    /**
     * Holds a capture for most states. State 8 reuses it to keep the last-reading reference across
     * its delays.
     */
    @JvmField
    var second: Any? = second

    /**
     * Read-only capture that no branch reassigns. m and o each copy it into a local named
     * captured.
     */
    @JvmField
    val third: Any? = third

    /**
     * For most states this is the lambda argument stored by m. Bodies clear it to null before
     * suspending when it is no longer needed, or re-store the collector or scope when it is. For
     * states 7, 8 and the final branch it holds a capture instead.
     */
    @JvmField
    var receiver: Any? = receiver

    /**
     * State-8 form: rate goes to first, samples to third and source to receiver, which lets o test
     * the source for null.
     */
    constructor(samples: nd3?, source: xz3?, rate: j72?, continuation: nd0?) :
        this(rate, null, samples, source, continuation, 8)

    /**
     * State-6 form: signal goes to third and flag goes to second, so first and receiver start as
     * null.
     */
    constructor(signal: r61?, flag: j72?, continuation: nd0?) :
        this(null, flag, signal, null, continuation, 6)

    /**
     * Two-capture form that leaves first and receiver null until m or o fills them.
     */
    constructor(second: Any?, third: Any?, continuation: nd0?, state: Byte) :
        this(null, second, third, null, continuation, state)

    /**
     * Three-capture form that leaves receiver null until m stores the call argument there.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: nd0?, state: Byte) :
        this(first, second, third, null, continuation, state)

    /**
     * Invokes the lambda. It casts value to the type the state expects, so a value of another type
     * throws ClassCastException. It then builds a new task with m and runs it with Unit as the
     * first result. For state 1 the value from o is discarded, and the suspension marker is always
     * returned.
     */
    override fun j(value: Any?, continuation: Any?): Any? {
        val unit = hv3.a
        val argument: Any? = when (state.toInt()) {
            1 -> value as rd?
            3 -> value as r61?
            4 -> value as la3?
            10 -> value as v23?
            else -> value as ye0?
        }
        // The cast holds because every branch of m builds a CoroutineTask.
        val task = m(continuation as nd0?, argument) as CoroutineTask
        if (state.toInt() == 1) {
            task.o(unit)
            return ze0.COROUTINE_SUSPENDED
        }
        return task.o(unit)
    }

    /**
     * Builds the per-call copy. Captures pass by position, and for most states the call argument
     * lands in receiver. States 7, 8 and the final branch ignore value and carry their receiver
     * capture across instead.
     */
    override fun m(continuation: nd0?, value: Any?): nd0 {
        val captured = third
        return when (state.toInt()) {
            0 -> {
                val task = CoroutineTask(second as j72?, captured as j72?, continuation, 0)
                task.receiver = value
                task
            }
            1 -> {
                val task = CoroutineTask(first as p5?, second as wc?, captured as rr1?, continuation, 1)
                task.receiver = value
                task
            }
            2 -> {
                val task = CoroutineTask(second as dn?, captured as String?, continuation, 2)
                task.receiver = value
                task
            }
            3 -> {
                val task = CoroutineTask(second as kt2?, captured as ir0?, continuation, 3)
                task.receiver = value
                task
            }
            4 -> {
                val task = CoroutineTask(first as v01?, second as qf3?, captured as Float?, continuation, 4)
                task.receiver = value
                task
            }
            5 -> {
                val task = CoroutineTask(first as ArrayList<*>?, second as t53?, captured as on1?, continuation, 5)
                task.receiver = value
                task
            }
            6 -> {
                // The state-6 constructor takes the signal before the flag, so third and second
                // end up back in the same fields.
                val task = CoroutineTask(captured as r61?, second as j72?, continuation)
                task.receiver = value
                task
            }
            // Passes the jt2 capture held in receiver through unchanged; value is not used.
            7 -> CoroutineTask(first as p43?, second as kt2?, captured as kt2?, receiver as jt2?, continuation, 7)
            // The state-8 constructor reorders its arguments: third becomes samples, receiver
            // becomes source and first becomes rate, so the field layout is restored.
            8 -> CoroutineTask(captured as nd3?, receiver as xz3?, first as j72?, continuation)
            9 -> {
                val task = CoroutineTask(first as wl2?, second as nk3?, captured as r61?, continuation, 9)
                task.receiver = value
                task
            }
            10 -> {
                val task = CoroutineTask(second as is3?, captured as kt2?, continuation, 10)
                task.receiver = value
                task
            }
            else -> CoroutineTask(first as kt2?, second as ys2?, captured as ot1?, receiver as x24?, continuation, 11)
        }
    }

    /**
     * Runs one step of the chosen body, with result being the value from the last resumption. It
     * returns the suspension marker while waiting, otherwise the body's final value.
     */
    override fun o(result: Any?): Any? {
        val unit = hv3.a
        val suspended = ze0.COROUTINE_SUSPENDED
        val captured = third
        when (state.toInt()) {
            0 -> {
                // flag records whether the controller call failed. The captured j72 is a second
                // flag that is set to false once the call ends, whichever way it ends.
                val flag: j72
                val outcome: Any?
                if (!started) {
                    qz1.D(result)
                    flag = second as j72
                    // Any throwable, including one raised on the resume path, is wrapped in zv2
                    // rather than propagated, so both flags below are always written.
                    outcome = try {
                        val source = AppServices.vpnController()
                        receiver = null
                        // The flag is parked in first so that the resumed call can recover it on
                        // the other path.
                        first = flag
                        started = true
                        if (source.k(this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        zv2(e)
                    }
                } else {
                    flag = first as j72
                    outcome = try {
                        qz1.D(result)
                        unit
                    } catch (e: Throwable) {
                        zv2(e)
                    }
                }
                // Set to true only when a throwable was caught. For example, a thrown exception
                // makes outcome a zv2 and flag becomes true.
                flag.setValue(outcome is zv2)
                (captured as j72).setValue(false)
                return unit
            }
            1 -> {
                val scope = receiver as rd?
                if (started) {
                    qz1.D(result)
                } else {
                    qz1.D(result)
                    // Builds vc from the scope and the three captures with byte 0, then hands it
                    // to xz.y with this task as the continuation.
                    val block = vc(scope, first as p5?, second as wc?, captured as rr1?, null, 0.toByte())
                    receiver = null
                    started = true
                    if (xz.y(block, this) === suspended) {
                        return suspended
                    }
                }
                // The direct path and the resumed path both end here and return null, not Unit.
                c.j()
                return null
            }
            2 -> {
                val entry = second as dn
                val id: Long?
                val outcome: Any?
                if (started) {
                    id = first as Long?
                    outcome = try {
                        qz1.D(result)
                        result as Int?
                    } catch (e: Throwable) {
                        zv2(e)
                    }
                } else {
                    qz1.D(result)
                    // Builds the payload with ln.p from the entry's c field and the captured
                    // string. A null payload ends the lambda at once with the pair (id, 400).
                    val payload = ln.p(entry.c, captured as String?)
                    id = entry.a
                    if (payload == null) {
                        return ah2(id, 400)
                    }
                    outcome = try {
                        // If ln.g is missing, the name api goes to ok1.N and a
                        // NullPointerException is thrown, which the surrounding catch turns into a
                        // zv2.
                        val api = ln.g ?: run {
                            ok1.N("api")
                            throw NullPointerException()
                        }
                        val body = payload.toString()
                        receiver = null
                        // The entry id is saved in first because the resumed call needs it to
                        // build the same result pair.
                        first = id
                        started = true
                        // Sends the payload text to the /logs/push path through tz.J on bl0.v. The
                        // Int it yields becomes the second half of the result.
                        val response = tz.J(bl0.v, rj(api, false, body, "/logs/push", null), this)
                        if (response === suspended) {
                            return suspended
                        }
                        response as Int?
                    } catch (e: Throwable) {
                        zv2(e)
                    }
                }
                // Failure yields (id, null), and success yields (id, returned Int). For example,
                // id 7 with a return of 200 gives (7, 200).
                return ah2(id, if (outcome is zv2) null else outcome as Int?)
            }
            3 -> {
                // holder.t is the current element. The loop stops when it is a tq0 or a qq0,
                // passes each rq0 to collector.e, and fetches the next element from captured.N.
                val holder = second as kt2
                val collector = receiver as r61
                if (started) {
                    // On resume, the value fetched before suspending is stored into the saved ref,
                    // which is the holder, before the loop checks it again.
                    val ref = first as kt2
                    qz1.D(result)
                    ref.t = result as uq0?
                } else {
                    qz1.D(result)
                }
                while (true) {
                    val current = holder.t
                    if (current is tq0 || current is qq0) {
                        break
                    }
                    val pending = current as? rq0
                    if (pending != null) {
                        collector.e(pending)
                    }
                    val source = (captured as ir0).N
                    val next: uq0?
                    if (source != null) {
                        // collector and holder are parked in receiver and first so that the
                        // resumed call can restore them.
                        receiver = collector
                        first = holder
                        started = true
                        val value = source.u(this)
                        if (value === suspended) {
                            return suspended
                        }
                        next = value as uq0?
                    } else {
                        next = null
                    }
                    holder.t = next
                }
                return unit
            }
            4 -> {
                val flow = second as qf3
                val status = receiver as la3?
                if (started) {
                    qz1.D(result)
                    return unit
                }
                qz1.D(result)
                // Branches on the la3 ordinal. Ordinal 0 waits on the v01 source with the flow, 1
                // does nothing, 2 writes the captured Float into the flow, and any higher ordinal
                // calls oo0.c and returns null.
                when ((status as la3).ordinal) {
                    0 -> {
                        val source = first as v01
                        receiver = null
                        started = true
                        if (source.a(flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {}
                    2 -> {
                        val value = captured as Float?
                        if ((value as Any?) === xz.i) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        flow.j(null, value)
                    }
                    else -> {
                        oo0.c()
                        return null
                    }
                }
                return unit
            }
            5 -> {
                val scope = receiver as ye0?
                if (started) {
                    qz1.D(result)
                    return result
                }
                qz1.D(result)
                val items = first as ArrayList<*>
                val producer = second as t53?
                val handler = captured as on1?
                val jobs = ArrayList<Any?>(e60.o0(items, 10))
                val size = items.size
                var index = 0
                while (index < size) {
                    val item = items[index]
                    index++
                    jobs.add(tz.l(scope, nn1(producer, handler, item as m63?, null)))
                }
                receiver = null
                started = true
                // Returns whatever ge4.g returns for the jobs. On resume the earlier branch
                // returns result unchanged, so the resumed value becomes the lambda's result.
                return ge4.g(jobs, this)
            }
            6 -> {
                val signal = captured as r61
                val flag: j72
                val outcome: Any?
                if (!started) {
                    qz1.D(result)
                    // signal is set to true before the controller call and to false at the end, on
                    // success and on failure alike.
                    signal.e(true)
                    flag = second as j72
                    outcome = try {
                        val source = AppServices.vpnController()
                        receiver = null
                        first = flag
                        started = true
                        // Same shape as state 0, except that it calls j on the controller rather
                        // than k.
                        if (source.j(this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        zv2(e)
                    }
                } else {
                    flag = first as j72
                    outcome = try {
                        qz1.D(result)
                        unit
                    } catch (e: Throwable) {
                        zv2(e)
                    }
                }
                flag.setValue(outcome is zv2)
                signal.e(false)
                return unit
            }
            7 -> {
                val offsetRef = captured as kt2
                val textRef = second as kt2
                val idRef = receiver as jt2
                val manager = first as p43
                // Ranges are packed longs, and bp3.a reads the packed value.
                val selectionState = manager.t
                val range: bp3?
                if (started) {
                    qz1.D(result)
                    range = result as bp3?
                } else {
                    qz1.D(result)
                    val provider = manager.N
                    // Without a provider the range is null, and the selection is left unchanged.
                    if (provider == null) {
                        range = null
                    } else {
                        val text = textRef.t as CharSequence
                        val offset = (offsetRef.t as bp3).a
                        // started is set before the call, so a resume reads the range straight
                        // from result.
                        started = true
                        val service = provider as tk2
                        // The lookup runs only for non-empty text when bp3.c(offset) is false; in
                        // every other case the range is null.
                        val value = if (text.length != 0 && !bp3.c(offset)) {
                            tz.J(service.a, hr0(service, sk2(offset, null, service, text), null, 3.toByte()), this)
                        } else {
                            null
                        }
                        if (value === suspended) {
                            return suspended
                        }
                        range = value as bp3?
                    }
                }
                if (range != null) {
                    val packed = range.a
                    // A range equal to the current offset changes nothing. Otherwise the entry for
                    // idRef.t must still hold the same text object and must have a layout.
                    if (!bp3.a(packed, offsetRef.t)) {
                        val entry = selectionState.c.e(idRef.t) as w52?
                        if (entry != null && entry.e() === textRef.t) {
                            val layout = entry.c.a() as uo3?
                            if (layout != null) {
                                // The packed range holds the start in the high 32 bits and the end in the low 32 bits.
                                val start = (packed shr 32).toInt()
                                // For example, packed 0x0000000500000009 gives start 5 and end 9,
                                // and each becomes a handle through up5.w on the layout.
                                val startHandle = n33(up5.w(layout, start), start, idRef.t)
                                val end = (packed and 0xffffffffL).toInt()
                                val id = idRef.t
                                val selection = o33(startHandle, n33(up5.w(layout, end), end, id), false)
                                // A fresh o62 receives the selection under id, and is then written
                                // to selectionState.k and passed to manager.w.
                                val selections = o62()
                                selections.i(id, selection)
                                selectionState.k.setValue(selections)
                                manager.w.e(selection)
                                // manager.K is cleared after the selection has been published.
                                manager.K = null
                            }
                        }
                    }
                }
                return unit
            }
            8 -> {
                val rate = first as j72
                val samples = captured as nd3
                val lastRef: kt2
                if (started) {
                    lastRef = second as kt2
                    qz1.D(result)
                } else {
                    qz1.D(result)
                    // Each run starts with an empty sample list and a null rate. If receiver holds
                    // no source, the lambda stops here.
                    samples.clear()
                    rate.setValue(null)
                    if (receiver as xz3? == null) {
                        return unit
                    }
                    // lastRef keeps the previous (totals, time) pair from one iteration to the
                    // next.
                    lastRef = kt2()
                }
                // Polls the tunnel's traffic counters once a second and keeps up to 60 rate samples in Mbit/s.
                while (true) {
                    // A throwing stats call, or an array shorter than 4, counts as no reading for
                    // this tick. Nothing is recorded, but the loop still waits and repeats.
                    var stats: Any? = try {
                        TProxyService.TProxyGetStats()
                    } catch (e: Throwable) {
                        zv2(e)
                    }
                    if (stats is zv2) {
                        stats = null
                    }
                    var counters = stats as LongArray?
                    val totals: js3?
                    if (counters != null) {
                        if (counters.size < 4) {
                            counters = null
                        }
                        // Indexes 1 and 3 are taken as the down total and the up total.
                        totals = if (counters != null) js3(counters[1], counters[3]) else null
                    } else {
                        totals = null
                    }
                    if (totals != null) {
                        val now = System.nanoTime()
                        val last = lastRef.t as ah2?
                        if (last != null) {
                            val previous = last.t as js3
                            // Elapsed seconds are clamped to at least 0.2, so a tiny or negative
                            // gap cannot inflate the rate or divide by zero.
                            var seconds = (now - (last.u as Number).toLong()) / 1E09
                            if (seconds < 0.2) {
                                seconds = 0.2
                            }
                            // A counter that goes backwards clamps to 0. Example: 2,500,000 new
                            // units over 2 s give 2,500,000 × 8 / 2 / 1e6 = 10.0.
                            var down = totals.a - previous.a
                            if (down < 0L) {
                                down = 0L
                            }
                            val downRate = (down shl 3) / seconds / 1E06
                            var up = totals.b - previous.b
                            if (up < 0L) {
                                up = 0L
                            }
                            val upRate = (up shl 3) / seconds / 1E06
                            samples.add(ah2(downRate, upRate))
                            // Once the list holds more than 60 samples the oldest is removed, so
                            // at most 60 remain.
                            if (samples.size > 60) {
                                samples.removeAt(0)
                            }
                        }
                        // The first reading only seeds lastRef; rates start from the second
                        // reading onward.
                        lastRef.t = ah2(totals, now)
                        rate.setValue(totals)
                    }
                    // lastRef is parked in second for the resume after the delay. The loop has no
                    // exit of its own.
                    second = lastRef
                    started = true
                    if (ha4.j(1000L, this) === suspended) {
                        return suspended
                    }
                }
            }
            9 -> {
                val source = first as wl2
                val scope = receiver as ye0?
                if (started) {
                    qz1.D(result)
                    return unit
                }
                qz1.D(result)
                val observer = io2(source)
                // Builds sk3 from the scope, an io2 built from source and the two captures, then
                // cg0.q runs it against source with this task as the continuation.
                val block = sk3(scope, observer, second as nk3?, captured as r61?, null)
                receiver = null
                started = true
                if (cg0.q(source, block, this) === suspended) {
                    return suspended
                }
                return unit
            }
            10 -> {
                val changeRef = captured as kt2
                val tracker = second as is3
                val scope = receiver as v23
                var ref: kt2
                var next: Any?
                if (started) {
                    ref = first as kt2
                    qz1.D(result)
                    next = result
                } else {
                    qz1.D(result)
                    // Before the first wait, the current change position is fed through tracker.y
                    // and scope.a. A change whose c flag is already set ends the lambda without
                    // waiting.
                    val position = (changeRef.t as gs3).a
                    val consumed = tracker.y.b(position)
                    val filter = tracker.y
                    filter.b(scope.a(1, filter.A(consumed)))
                    if ((changeRef.t as gs3).c) {
                        return unit
                    }
                    val events = tracker.A
                    receiver = scope
                    first = changeRef
                    started = true
                    // Waits on tracker.A through q with byte 20; the awaited value becomes next.
                    next = xz.y(q(events, null, 20.toByte()), this)
                    if (next === suspended) {
                        return suspended
                    }
                    ref = changeRef
                }
                while (true) {
                    // Each awaited value is stored into changeRef. Its time and the x and y halves
                    // of its packed position then go to the two qx3 trackers.
                    ref.t = next
                    val change = changeRef.t as gs3
                    val velocity = tracker.x
                    val filter = tracker.y
                    val time = change.b
                    val position = change.a
                    // Position packs x as float bits in the high 32 bits and y in the low 32 bits.
                    (velocity.u as qx3).a(Float.fromBits((position shr 32).toInt()), time)
                    (velocity.v as qx3).a(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    // When is3.j yields a further change from tracker.A, that change is fed to the
                    // trackers as well and merged into changeRef.
                    val latest = is3.j(tracker.A)
                    if (latest != null) {
                        val latestVelocity = tracker.x
                        val latestTime = latest.b
                        val latestPosition = latest.a
                        (latestVelocity.u as qx3).a(Float.fromBits((latestPosition shr 32).toInt()), latestTime)
                        (latestVelocity.v as qx3).a(Float.fromBits((latestPosition and 0xffffffffL).toInt()), latestTime)
                        changeRef.t = (changeRef.t as gs3).a(latest)
                    }
                    // The loop ends only when the merged change has its c flag set; otherwise it
                    // waits again.
                    filter.b(scope.a(1, filter.A(filter.b((changeRef.t as gs3).a))))
                    if ((changeRef.t as gs3).c) {
                        return unit
                    }
                    val events = tracker.A
                    receiver = scope
                    first = changeRef
                    started = true
                    next = xz.y(q(events, null, 20.toByte()), this)
                    if (next === suspended) {
                        return suspended
                    }
                    ref = changeRef
                }
            }
            else -> {
                // owner.l().f(done) runs on every exit: after normal completion, and before
                // rethrowing any error from the first call or from the resumption.
                val done = receiver as x24?
                val owner = captured as ot1
                val host = second as ys2
                if (started) {
                    try {
                        qz1.D(result)
                    } catch (e: Throwable) {
                        owner.l().f(done)
                        throw e
                    }
                } else {
                    qz1.D(result)
                    val holder = (first as kt2).t as l42?
                    if (holder != null) {
                        // The l42 held by the first capture, if present, gets its u field from
                        // xz.a on host.x before the block runs.
                        holder.u = xz.a(host.x)
                    }
                    try {
                        started = true
                        val block = xs2(host, null)
                        // u84.p is applied to this task's u field, and the result goes with xs2
                        // into jn, which tz.J runs on host.a.
                        val job = u84.p(this.u)
                        var value = tz.J(host.a, jn(host, block, job, null), this)
                        // Any value other than the suspension marker is replaced by Unit, so only
                        // the marker causes an early return.
                        if (value !== suspended) {
                            value = unit
                        }
                        if ((if (value !== suspended) unit else value) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.l().f(done)
                        throw e
                    }
                }
                owner.l().f(done)
                return unit
            }
        }
    }
}

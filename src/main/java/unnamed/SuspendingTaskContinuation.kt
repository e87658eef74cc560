/*
 * Runs eleven unrelated suspendable tasks in one resumable class, with the byte label choosing
 * which branch of j, m and o applies. j builds a fresh copy through m and starts it by calling o
 * with the unit value. o is a state machine keyed by started. On the first entry it does the work
 * up to a suspending call. Before that call it stores the locals it will need in capturedA,
 * capturedB or receiver, so that when the call resumes, o reads them back. The constructors fill
 * the slots in the order that m and o expect for each label.
 */
package unnamed

import com.v2ray.ang.service.TProxyService
import org.json.JSONObject

class SuspendingTaskContinuation : yh3, v61 {

    /**
     * General constructor for labels that use all four slots: labels 6 and 10, which m recreates
     * this way.
     */
    constructor(
        capturedA: Any?,
        capturedB: Any?,
        capturedC: Any?,
        receiver: Any?,
        completion: hd0,
        label: Byte
    ) : super(2, completion) {
        this.label = label
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
        this.receiver = receiver
    }

    /**
     * Label 7 constructor: m calls it again with the same slots, and o reads capturedC as the
     * history list, receiver as the connection and capturedA as the latest-sample holder.
     */
    constructor(history: qc3, connection: ProxyConnection?, sample: n62, completion: hd0) : super(2, completion) {
        this.label = 7
        this.capturedC = history
        this.receiver = connection
        this.capturedA = sample
    }

    /**
     * Two-slot constructor; capturedA and receiver stay null until o or m fills them.
     */
    constructor(capturedB: Any?, capturedC: Any?, completion: hd0, label: Byte) : super(2, completion) {
        this.label = label
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Three-slot constructor; m sets receiver afterwards through also.
     */
    constructor(
        capturedA: Any?,
        capturedB: Any?,
        capturedC: Any?,
        completion: hd0,
        label: Byte
    ) : super(2, completion) {
        this.label = label
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Label 5 constructor; o reads capturedC as the in-progress flag and capturedB as the
     * completion flag.
     */
    constructor(callback: h61, flag: n62, completion: hd0) : super(2, completion) {
        this.label = 5
        this.capturedC = callback
        this.capturedB = flag
    }

    /**
     * Each call goes through m, so every run starts with started false and its own spill slots,
     * even when this instance has already run.
     */
    override fun j(p1: Any?, p2: Any?): Any? {
        val unit = lu3.a
        return when (label.toInt()) {
            0 -> {
                val c = m(p2 as hd0, p1) as SuspendingTaskContinuation
                c.o(unit)
            }
            1 -> {
                val c = m(p2 as hd0, p1) as SuspendingTaskContinuation
                c.o(unit)
                te0.COROUTINE_SUSPENDED
            }
            2 -> {
                val c = m(p2 as hd0, p1) as SuspendingTaskContinuation
                c.o(unit)
            }
            3 -> {
                val c = m(p2 as hd0, p1) as SuspendingTaskContinuation
                c.o(unit)
            }
            4 -> {
                val c = m(p2 as hd0, p1) as SuspendingTaskContinuation
                c.o(unit)
            }
            5, 6, 7, 8 -> {
                val c = m(p2 as hd0, p1) as SuspendingTaskContinuation
                c.o(unit)
            }
            9 -> {
                (m(p2 as hd0, p1) as SuspendingTaskContinuation).o(unit)
            }
            else -> {
                (m(p2 as hd0, p1) as SuspendingTaskContinuation).o(unit)
            }
        }
    }

    /**
     * Copies the captured slots into a new instance with the same label. Labels 6, 7 and 10 take
     * this instance's receiver and ignore the argument. The other labels attach the receiver
     * argument, which o later reads as the scope or data for its branch.
     */
    override fun m(completion: hd0, receiver: Any?): hd0 {
        return when (label.toInt()) {
            0 -> SuspendingTaskContinuation(capturedB as n62, capturedC as n62, completion, 0.toByte())
                .also { it.receiver = receiver }
            1 -> SuspendingTaskContinuation(capturedA as p5, capturedB as uc, capturedC as er1, completion, 1.toByte())
                .also { it.receiver = receiver }
            2 -> SuspendingTaskContinuation(capturedB as LogRecord, capturedC as String, completion, 2.toByte())
                .also { it.receiver = receiver }
            3 -> SuspendingTaskContinuation(capturedB as os2, capturedC as br0, completion, 3.toByte())
                .also { it.receiver = receiver }
            4 -> SuspendingTaskContinuation(capturedA as m01, capturedB as te3, capturedC as Float?, completion, 4.toByte())
                .also { it.receiver = receiver }
            5 -> SuspendingTaskContinuation(capturedC as h61, capturedB as n62, completion)
                .also { it.receiver = receiver }
            6 -> SuspendingTaskContinuation(
                capturedA as t33,
                capturedB as os2,
                capturedC as os2,
                this.receiver as ns2,
                completion,
                6.toByte()
            )
            7 -> SuspendingTaskContinuation(capturedC as qc3, this.receiver as ProxyConnection?, capturedA as n62, completion)
            8 -> SuspendingTaskContinuation(capturedA as bl2, capturedB as pj3, capturedC as h61, completion, 8.toByte())
                .also { it.receiver = receiver }
            9 -> SuspendingTaskContinuation(capturedB as mr3, capturedC as os2, completion, 9.toByte())
                .also { it.receiver = receiver }
            else -> SuspendingTaskContinuation(
                capturedA as os2,
                capturedB as bs2,
                capturedC as ct1,
                this.receiver as z14,
                completion,
                10.toByte()
            )
        }
    }

    /**
     * Takes result as the value of the last suspending call, or the unit value on first entry. It
     * returns the suspension marker whenever a call suspends. On resume it skips the setup and
     * continues from the spilled state.
     */
    override fun o(result: Any?): Any? {
        val COROUTINE_SUSPENDED = te0.COROUTINE_SUSPENDED
        val boxedUnit = lu3.a

        when (label.toInt()) {
            // Label 0 awaits connect on the controller. Then it reports failure into the capturedB
            // flag and clears the capturedC flag, on success and on failure alike.
            0 -> {
                val callback: n62
                val outcome: Any
                if (!started) {
                    ez1.D(result)
                    callback = capturedB as n62
                    outcome = try {
                        val svc = AppContainer.controller()
                        // Saves the callback in capturedA before suspending, because the resume
                        // path reads it from there and not from capturedB.
                        receiver = null
                        capturedA = callback
                        started = true
                        val res = svc.connect(this)
                        if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        boxedUnit
                    } catch (t: Throwable) {
                        dv2(t)
                    }
                } else {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    callback = capturedA as n62
                    outcome = try {
                        ez1.D(result)
                        boxedUnit
                    } catch (t: Throwable) {
                        dv2(t)
                    }
                }
                // Becomes true only when a Throwable was caught. For example, if connect throws,
                // callback is set to true and the lock to false.
                callback.setValue(outcome is dv2)
                val lock = capturedC as n62
                lock.setValue(false)
                return boxedUnit
            }
            // Label 1 builds a tc from the receiver data and the three captured values, then
            // awaits it through nz.G.
            1 -> {
                val data = receiver as md?
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ez1.D(result)
                } else {
                    ez1.D(result)
                    val call = tc(data as md, capturedA as p5, capturedB as uc, capturedC as er1, null, 0.toByte())
                    receiver = null
                    started = true
                    if (nz.G(call, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                c.j()
                return null
            }
            // Label 2 turns a LogRecord into a JSON payload and posts it to "/logs/push". It
            // returns a pair of the record id and the status it got back.
            2 -> {
                val boxedReport = capturedB as LogRecord
                val errMsg: Long
                val outcome: Any?
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    errMsg = capturedA as Long
                    outcome = try {
                        ez1.D(result)
                        result as Int?
                    } catch (t: Throwable) {
                        dv2(t)
                    }
                } else {
                    ez1.D(result)
                    val payloadEng: JSONObject? = Analytics.buildLogPayload(boxedReport.content, capturedC as String)
                    errMsg = boxedReport.id

                    // When no payload can be built, it returns at once, pairing the id with a
                    // fixed 400 and without any request.
                    if (payloadEng == null) {
                        return fg2(errMsg, 400)
                    }
                    outcome = try {
                        val hub = Analytics.api
                        val payloadStr = payloadEng.toString()
                        receiver = null
                        // The id is spilled into capturedA so that the resume path can rebuild the
                        // pair without the record.
                        capturedA = errMsg
                        started = true
                        val code = fb.L(
                            uk0.v,
                            ApiRequest(hub, false, payloadStr, "/logs/push", null),
                            this
                        )
                        if (code === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        code as Int?
                    } catch (t: Throwable) {
                        dv2(t)
                    }
                }
                // A caught failure becomes a null status. For example, a thrown request gives the
                // pair (id, null).
                val status = (if (outcome is dv2) null else outcome) as Int?
                return fg2(errMsg, status)
            }
            // Label 3 drains messages in a loop. An mq0 or jq0 message ends the task, and each kq0
            // is passed to the actor. The next message is awaited from the N of capturedC.
            3 -> {
                val consumeEvt = capturedB as os2
                val consumerActor = receiver as h61
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val consumptionCall = capturedA as os2
                    ez1.D(result)
                    // The awaited value becomes the current message, and the loop then checks it
                    // again.
                    consumptionCall.t = result as nq0?
                } else {
                    ez1.D(result)
                }
                while (true) {
                    val message = consumeEvt.t
                    if (message is mq0 || message is jq0) {
                        return boxedUnit
                    }
                    val event = message as? kq0
                    if (event != null) {
                        consumerActor.e(event)
                    }
                    // With no N, the current message is set to null and the loop goes on.
                    val nextConsumer = (capturedC as br0).N
                    val nextMsgCall: nq0?
                    if (nextConsumer != null) {
                        receiver = consumerActor
                        capturedA = consumeEvt
                        started = true
                        val res = nextConsumer.u(this)
                        if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        nextMsgCall = res as nq0?
                    } else {
                        nextMsgCall = null
                    }
                    consumeEvt.t = nextMsgCall
                }
            }
            // Label 4 branches on the receiver's ordinal. Ordinal 0 awaits the wrapper with the
            // state, ordinal 1 does nothing, ordinal 2 writes the float into the state, and any
            // other ordinal goes to ho0.c.
            4 -> {
                val state = capturedB as te3
                val cmdType = receiver as o93?
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ez1.D(result)
                } else {
                    ez1.D(result)
                    val ordinal = (cmdType as o93).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                ho0.c()
                                return null
                            }
                            // The rz.C value is refused with an exception before j is called.
                            val flag = capturedC as Float?
                            if ((flag as Any?) === rz.C) {
                                throw UnsupportedOperationException(
                                    "MutableStateFlow.resetReplayCache is not supported"
                                )
                            }
                            state.j(null, flag)
                        }
                    } else {
                        val wrapper = capturedA as m01
                        receiver = null
                        started = true
                        if (wrapper.a(state, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                return boxedUnit
            }
            // Label 5 raises the in-progress flag, awaits reconnect, records failure in the
            // completion flag, and then lowers the in-progress flag on both outcomes.
            5 -> {
                val inProgressFlag = capturedC as h61
                val completionFlag: n62
                val outcome: Any
                if (!started) {
                    ez1.D(result)
                    inProgressFlag.e(true)
                    completionFlag = capturedB as n62
                    outcome = try {
                        val svc = AppContainer.controller()
                        receiver = null
                        // The completion flag is spilled because the resume path reads it from
                        // capturedA.
                        capturedA = completionFlag
                        started = true
                        val res = svc.reconnect(this)
                        if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        boxedUnit
                    } catch (t: Throwable) {
                        dv2(t)
                    }
                } else {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    completionFlag = capturedA as n62
                    outcome = try {
                        ez1.D(result)
                        boxedUnit
                    } catch (t: Throwable) {
                        dv2(t)
                    }
                }
                completionFlag.setValue(outcome is dv2)
                inProgressFlag.e(false)
                return boxedUnit
            }
            // Label 6 may await a result from the consumer. If that result differs from the
            // current one, it builds a swap between two indices and publishes it.
            6 -> {
                val collectedFn = capturedC as os2
                val emitEvt = capturedB as os2
                val emitSrc = receiver as ns2
                val emitCrit = capturedA as t33
                val consumeJob = emitCrit.t
                val joinedEvtId: eo3?
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ez1.D(result)
                    joinedEvtId = result as eo3?
                } else {
                    ez1.D(result)
                    val consumer = emitCrit.N
                    if (consumer == null) {
                        joinedEvtId = null
                    } else {
                        val eId = emitEvt.t as CharSequence
                        val predicate = (collectedFn.t as eo3).a
                        // started is set before the branch, so it is true even when no call
                        // suspends and res is simply null.
                        started = true
                        val waitCall = consumer as yj2
                        // It waits only when the id is non-empty and eo3.c rejects the predicate;
                        // otherwise the result is null and nothing is published.
                        val res: Any? = if (eId.length != 0 && !eo3.c(predicate)) {
                            val taskCond = xj2(predicate, null, waitCall, eId)
                            fb.L(
                                waitCall.a,
                                ar0(waitCall, taskCond, null, 3.toByte()),
                                this
                            )
                        } else {
                            null
                        }
                        if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        joinedEvtId = res as eo3?
                    }
                }

                if (joinedEvtId != null) {
                    val eventTaskId = joinedEvtId.a
                    // A result equal to the current one causes no swap.
                    if (!eo3.a(eventTaskId, collectedFn.t)) {
                        val measure = consumeJob.c.e(emitSrc.t) as a52?
                        if (measure != null && measure.e() === emitEvt.t) {
                            val taskList = measure.c.a() as xn3?
                            if (taskList != null) {
                                // The 64-bit result packs two indices. For example, (3L shl 32) or
                                // 5L gives srcIdx 3 and dstIdx 5.
                                val srcIdx = (eventTaskId shr 32).toInt()
                                val srcHdr = q23(mk5.r(taskList, srcIdx), srcIdx, emitSrc.t)
                                val dstIdx = (eventTaskId and 0xffffffffL).toInt()
                                val srcId = emitSrc.t
                                val dstHdr = q23(mk5.r(taskList, dstIdx), dstIdx, srcId)
                                val swapOp = r23(srcHdr, dstHdr, false)
                                // A fresh s52 holding only this swap, keyed by the source id,
                                // replaces the job's value. The same swap is then emitted, and K
                                // is cleared.
                                val taskState = s52()
                                taskState.i(srcId, swapOp)
                                consumeJob.k.setValue(taskState)
                                emitCrit.w.e(swapOp)
                                emitCrit.K = null
                            }
                        }
                    }
                }
                return boxedUnit
            }
            // Label 7 resets the history and the sample. When there is no connection it ends at
            // once; otherwise it polls forever.
            7 -> {
                val sample = capturedA as n62
                val prevSample = capturedC as qc3
                val tt: os2
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    tt = capturedB as os2
                    ez1.D(result)
                } else {
                    ez1.D(result)
                    prevSample.clear()
                    sample.setValue(null)
                    if (receiver as ProxyConnection? == null) return boxedUnit
                    tt = os2()
                }
                // 每秒读取一次流量统计，换算成 Mbps，并只保留最近 60 个样本
                while (true) {
                    // A thrown call or an array shorter than 4 gives null. That tick adds no
                    // sample, but the delay still runs.
                    val stats = runCatching { TProxyService.TProxyGetStats() }.getOrNull()
                    // Entries 1 and 3 fill TrafficStats, and its txBytes and rxBytes are used for
                    // the rates below.
                    val current = if (stats != null && stats.size >= 4) {
                        TrafficStats(stats[1], stats[3])
                    } else null

                    if (current != null) {
                        val nowNs = System.nanoTime()
                        val prevKv = tt.t as fg2?
                        if (prevKv != null) {
                            val prev = prevKv.t as TrafficStats
                            val dtNs = nowNs - (prevKv.u as Number).toLong()
                            // The interval has a floor of 0.2 s to avoid tiny or negative
                            // divisors. For example, 1,250,000 bytes over 1 s gives 1,250,000 shl
                            // 3 = 10,000,000 bits, which is 10 Mbps.
                            val dtSec = (dtNs / 1E9).let { if (it < 0.2) 0.2 else it }
                            // A negative difference, such as after a counter reset, is treated as
                            // 0.
                            val dTx = (current.txBytes - prev.txBytes).let { if (it < 0L) 0L else it }
                            val txMbps = (dTx shl 3) / dtSec / 1E6
                            val dRx = (current.rxBytes - prev.rxBytes).let { if (it < 0L) 0L else it }
                            val rxMbps = (dRx shl 3) / dtSec / 1E6
                            prevSample.add(fg2(txMbps, rxMbps))
                            if (prevSample.size > 60) prevSample.removeAt(0)
                        }
                        // Stores the current stats together with its nanoTime so the next tick has
                        // a baseline.
                        tt.t = fg2(current, nowNs)
                        sample.setValue(current)
                    }
                    // The baseline holder is spilled into capturedB so it survives the 1000 ms
                    // delay.
                    capturedB = tt
                    started = true
                    if (w74.o(1000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // Label 8 wraps the event loop in an mn2, builds a uj3 body from the receiver scope
            // and the captured values, and awaits rz.r with both.
            8 -> {
                val eventLoop = capturedA as bl2
                val scope = receiver as se0?
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ez1.D(result)
                } else {
                    ez1.D(result)
                    val inbox = mn2(eventLoop)
                    val body = uj3(scope as se0, inbox, capturedB as pj3, capturedC as h61, null)
                    receiver = null
                    started = true
                    if (rz.r(eventLoop, body, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return boxedUnit
            }
            // Label 9 applies the inset state, then awaits slab.A repeatedly. After each result it
            // updates the recyclers, until the state's c flag is true.
            9 -> {
                val insets = capturedC as os2
                val slab = capturedB as mr3
                val scope = receiver as y13
                var transientTop: os2
                var transientBottom: Any?
                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    transientTop = capturedA as os2
                    ez1.D(result)
                    transientBottom = result
                } else {
                    ez1.D(result)
                    val noTop = (insets.t as kr3).a
                    val topSnap = slab.y.b(noTop)
                    val yInset = slab.y
                    yInset.b(scope.a(1, yInset.A(topSnap)))
                    // Ends before the first wait when c is already set.
                    if ((insets.t as kr3).c) return boxedUnit
                    val bottomCall = slab.A
                    receiver = scope
                    capturedA = insets
                    started = true
                    transientBottom = nz.G(q(bottomCall, null, 20.toByte()), this)
                    if (transientBottom === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    transientTop = insets
                }

                while (true) {
                    transientTop.t = transientBottom
                    val newTop = insets.t as kr3
                    val recycler = slab.x
                    val yInset = slab.y
                    val oBottom = newTop.b
                    val iTop = newTop.a

                    (recycler.u as uw3).a(Float.fromBits((iTop shr 32).toInt()), oBottom)
                    (recycler.v as uw3).a(Float.fromBits((iTop and 0xFFFFFFFFL).toInt()), oBottom)

                    // When mr3.j finds an overlap, it is pushed to the recyclers the same way and
                    // merged into the state.
                    val overlap = mr3.j(slab.A)
                    if (overlap != null) {
                        val overlapRecycler = slab.x
                        val overlapBottom = overlap.b
                        val oTop = overlap.a
                        (overlapRecycler.u as uw3).a(Float.fromBits((oTop shr 32).toInt()), overlapBottom)
                        (overlapRecycler.v as uw3).a(Float.fromBits((oTop and 0xFFFFFFFFL).toInt()), overlapBottom)
                        insets.t = (insets.t as kr3).a(overlap)
                    }

                    yInset.b(scope.a(1, yInset.A(yInset.b((insets.t as kr3).a))))
                    // The loop ends only here, when the state's c flag is true.
                    if ((insets.t as kr3).c) return boxedUnit

                    val sinceCall = slab.A
                    receiver = scope
                    capturedA = insets
                    started = true
                    transientBottom = nz.G(q(sinceCall, null, 20.toByte()), this)
                    if (transientBottom === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    transientTop = insets
                }
            }
            else -> {
                // Label 10 sets the apply target's u and then awaits the publisher block.
                // editEvt.g().f(window) runs after success and also before any exception is
                // rethrown.
                val window = receiver as z14
                val editEvt = capturedC as ct1
                val publisher = capturedB as bs2

                if (started) {
                    if (!started) {
                        c.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ez1.D(result)
                    } catch (e: Throwable) {
                        editEvt.g().f(window)
                        throw e
                    }
                } else {
                    ez1.D(result)
                    val iApply = (capturedA as os2).t as p32?
                    if (iApply != null) {
                        iApply.u = nz.h(publisher.x)
                    }
                    try {
                        started = true
                        val block = as2(publisher, null)
                        val v = y34.r(u)
                        val call = fb.L(
                            publisher.a,
                            en(publisher, block, v, null),
                            this
                        )
                        if (call === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        editEvt.g().f(window)
                        throw e
                    }
                }
                editEvt.g().f(window)
                return boxedUnit
            }
        }
    }

    /**
     * Selects the branch in j, m and o, and is fixed for the life of the instance.
     */
    val label: Byte
    /**
     * capturedA and capturedB are mutable because o reuses them as spill slots across suspension.
     */
    var capturedA: Any? = null
    var capturedB: Any? = null
    val capturedC: Any?

    var started: Boolean = false
    /**
     * Holds the scope or data for a branch, and is set to null or reused as a spill slot before
     * some suspending calls.
     */
    var receiver: Any? = null
}

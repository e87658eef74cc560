/*
 * Runs as a two-argument suspend block whose two modes behave alike. On the first entry it marks
 * itself started and awaits session.d. When session.d finishes without suspending, hv3.a is
 * returned at once. A resumption skips the call and also returns hv3.a.
 */
package unnamed

// Both kinds wait on the session's d call.
class SignalWaiterCoroutine(
    val session: io2,
    nd: nd0?,
    val mode: Byte,
) : wi3(2, nd), f71 {
    var started: Boolean = false

    override fun j(o: Any?, o1: Any?): Any? {
        val a = hv3.a
        val nd = o1 as nd0
        return when (mode) {
            0.toByte() -> (m(nd, o) as SignalWaiterCoroutine).o(a)
            else -> (m(nd, o) as SignalWaiterCoroutine).o(a)
        }
    }

    override fun m(nd: nd0, o: Any?): nd0 {
        return if (mode == 0.toByte()) SignalWaiterCoroutine(session, nd, 0)
        else SignalWaiterCoroutine(session, nd, 1)
    }

    override fun o(o: Any?): Any? {
        val u = ze0.COROUTINE_SUSPENDED
        if (mode == 0.toByte()) {
            if (!started) {
                qz1.D(o)
                // Setting started before the call makes the resumed entry skip a second session.d.
                started = true
                val d = session.d(this)
                return if (d === u) u else hv3.a
            }
            qz1.D(o)
        } else {
            if (!started) {
                qz1.D(o)
                started = true
                val d = session.d(this)
                return if (d === u) u else hv3.a
            }
            qz1.D(o)
        }
        return hv3.a
    }
}

/*
 * Runs as a two-argument suspend block: j builds a fresh copy through m and starts its o. Both
 * mode branches of j make the same call. The resumed flag lets o do its setup only on the first
 * entry; a later entry returns straight away. Both kinds read source.b.getData() into a d11 built
 * with a p83 flag object.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

// Kind 0 collects the source's data into its cached reference; kind 1 reads the data through os6.s.
class CollectorRetryCoroutine(
    val source: t83,
    nd: nd0?,
    val mode: Byte,
) : wi3(2, nd), f71 {
    var resumed: Boolean = false

    override fun j(o: Any?, o1: Any?): Any? {
        val a = hv3.a
        val nd = o1 as nd0
        return when (mode) {
            0.toByte() -> (m(nd, o) as CollectorRetryCoroutine).o(a)
            else -> (m(nd, o) as CollectorRetryCoroutine).o(a)
        }
    }

    override fun m(nd: nd0, o: Any?): nd0 =
        if (mode == 0.toByte()) CollectorRetryCoroutine(source, nd, 0)
        else CollectorRetryCoroutine(source, nd, 1)

    override fun o(o: Any?): Any? {
        val u = ze0.COROUTINE_SUSPENDED
        if (mode == 0.toByte()) {
            if (resumed) {
                qz1.D(o)
            } else {
                qz1.D(o)
                val data = source.b.getData()
                // This p83 differs from the kind-1 one only in its last argument, 0 here and 1
                // below.
                val p = p83(3, null, 0)
                val d = d11(data, p, 1)
                val cAtomic: AtomicReference<*> = source.c
                val q = q83(cAtomic)
                // The flag is set before suspending, so the resumed call skips the setup and
                // returns hv3.a.
                resumed = true
                if (d.a(q, this) === u) return u
            }
            return hv3.a
        } else {
            var result = o
            if (resumed) {
                qz1.D(o)
            } else {
                qz1.D(o)
                val data = source.b.getData()
                val pp = p83(3, null, 1)
                val d = d11(data, pp, 1)
                resumed = true
                // Whatever os6.s returns, including the suspension marker, becomes the result.
                result = os6.s(d, this)
            }
            return result
        }
    }
}

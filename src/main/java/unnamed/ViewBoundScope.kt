/*
 * Acts as a ye0 whose r() simply returns the parent scope's value. launchFlow is a suspending
 * method that runs a w73 built from n, o and the pendingJob reference through xz.y, then calls
 * c.j() once that completes.
 */
package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference

class ViewBoundScope(
    val view: View,
    val lifecycle: mo3,
    val parentScope: ye0,
) : ye0 {
    /**
     * Starts as null and is handed to each w73 that launchFlow creates.
     */
    val pendingJob: AtomicReference<Any?> = AtomicReference(null)

    fun launchFlow(xr: xr1, pd1: pd0) {
        val pd2: pd
        // A pd continuation with the top bit set is a resumption: the bit is cleared and state 1
        // resumes after xz.y.
        if (pd1 is pd && (pd1.y and Int.MIN_VALUE) != 0) {
            pd2 = pd1
            pd2.y = pd1.y - Int.MIN_VALUE
        } else {
            pd2 = pd(this, pd1)
        }
        val w = pd2.w
        when (pd2.y) {
            0 -> {
                qz1.D(w)
                val n1 = n(xr, this, 5)
                val expected = o(this, null, 2)
                pd2.y = 1
                if (xz.y(w73(n1, pendingJob, expected, null), pd2) === ze0.COROUTINE_SUSPENDED) {
                    return
                }
            }
            1 -> qz1.D(w)
            else -> {
                c.n("call to 'resume' before 'invoke' with coroutine")
                return
            }
        }
        c.j()
    }

    override fun r(): pe0 = parentScope.r()
}

/*
 * Runs once as a two-argument suspend block, with the started flag making a resumption return
 * hv3.a. When the target lies outside the visible range and at least 3 items from the first
 * visible index z.f, the scroller is first jumped nearer the target. The remaining pixel distance
 * is then computed and animated from 0 through gk0.g with animationSpec. j82 passes each step on
 * to ol, which wraps the scope and the scroller.
 */
package unnamed

// Jumps near the target item when it is far off screen, then animates the remaining scroll distance.
class ScrollToPositionAction(
    val scroller: tg2,
    val targetIndex: Int,
    val offset: Float,
    val animationSpec: ze3,
    nd: nd0?,
) : wi3(2, nd), f71 {
    var started: Boolean = false
    var scope: Any? = null

    override fun j(o: Any?, o1: Any?): Any? {
        return (m(o1 as nd0, o) as ScrollToPositionAction).o(hv3.a)
    }

    override fun m(nd: nd0, o: Any?): nd0 {
        val rg = ScrollToPositionAction(scroller, targetIndex, offset, animationSpec, nd)
        rg.scope = o
        return rg
    }

    override fun o(o: Any?): Any? {
        val y = scope as d23?
        if (started) {
            qz1.D(o)
            return hv3.a
        }
        qz1.D(o)
        val z = scroller
        val ol = ol0(y, z)
        scope = null

        started = true
        ug2.a
        val j = z.j(targetIndex)
        val h = z.r
        h.h(j)
        // desc is true when the target lies after the first visible index.
        val desc = targetIndex > z.f

        val lastVisible = d60.B0(z.m().a).a
        val first = z.f
        val visibleCount = lastVisible - first + 1
        if ((if (desc) targetIndex > d60.B0(z.m().a).a else targetIndex < first) &&
            Math.abs(targetIndex - z.f) >= 3
        ) {
            // For example, with visible items 10 to 14 (count 5), target 40 jumps to max(10, 35) =
            // 35. With the same view, target 2 jumps to 7, since 7 is not above 10.
            var jumpIndex = z.f
            if (desc) {
                val bottomOffset = targetIndex - visibleCount
                if (bottomOffset >= jumpIndex) jumpIndex = bottomOffset
            } else {
                val topOffset = visibleCount + targetIndex
                if (topOffset <= jumpIndex) jumpIndex = topOffset
            }
            val p2 = z.p()
            z.t(jumpIndex, if (p2 == 0f) 0f else 0f / p2, true)
        }

        val targetOffsetPx = targetIndex - z.k()
        val delta = xz1.F(z.p() * targetOffsetPx - z.l() * z.p() + 0.0f)
        // The pixel delta is passed through vw5.k with z.i and z.h around the current ha4.i value.
        // That value is then subtracted again, the rest truncated to Int, and offset added.
        val finalOffset = (vw5.k(ha4.i(z) + delta, z.i, z.h) - ha4.i(z)).toInt() + offset

        val initial = ht2()
        val j1 = j82(initial, ol, 22)
        val gk = gk0.g(0f, finalOffset, 0f, animationSpec, j1, this)
        val u = ze0.COROUTINE_SUSPENDED
        if ((if (gk !== u) hv3.a else gk) === u) return u
        return hv3.a
    }
}

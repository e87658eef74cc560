/*
 * Computes a float from an animation run by a caller-supplied receiver, and picks a scaled
 * strategy from two velocities. The m01 entry point a delegates to computeValue with u84.e as
 * receiver. computeValue runs runAnimation, which executes an oc3 block on the dispatcher through
 * tz.J and then calls the receiver's e with 0. computeValue then turns the gh result into a float.
 * Each suspending method keeps its progress in its own continuation object (mc3, pc3, qc3) and
 * re-enters at state 1 on resume.
 */
package unnamed

class AnimatedFloatSource(
    val config: vc3,
    val scale: jk0,
    val animationSpec: jh,
) : m01 {
    val dispatcher: wo0 = h2.b

    override fun a(d: d23, f: Float, nd: nd0): Any? = computeValue(d, f, u84.e, nd as pd0)

    // Runs the animation in the dispatcher's context, then reports no remaining distance.
    fun runAnimation(value: d23, originVel: Float, receiver: r61, pd: pd0): Any? {
        val mc: mc3
        // A continuation of this method's own type with the top bit set means re-entry: the bit is
        // cleared and the saved state kept; otherwise a fresh mc3 wraps the caller's continuation.
        if (pd is mc3 && (pd.z and Int.MIN_VALUE) != 0) {
            mc = pd
            mc.z = pd.z - Int.MIN_VALUE
        } else {
            mc = mc3(this, pd)
        }
        var x = mc.x
        val w1: r61
        when (mc.z) {
            0 -> {
                qz1.D(x)
                val oc = oc3(this, originVel, receiver, value, null)
                // The receiver is saved on the continuation so that after a resume, state 1 still
                // has the same receiver to call below.
                mc.w = receiver
                mc.z = 1
                x = tz.J(dispatcher, oc, mc)
                val ze = ze0.COROUTINE_SUSPENDED
                // Returning the suspension marker hands control back; the method is re-entered
                // later with state 1 and the block's result in x.
                if (x === ze) return ze
                w1 = receiver
            }
            1 -> {
                w1 = mc.w
                qz1.D(x)
            }
            else -> {
                c.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        w1.e(0.0f)
        return x
    }

    fun computeValue(value: d23, originVel: Float, receiver: r61, pd: pd0): Any? {
        val pc: pc3
        if (pd is pc3 && (pd.y and Int.MIN_VALUE) != 0) {
            pc = pd
            pc.y = pd.y - Int.MIN_VALUE
        } else {
            pc = pc3(this, pd)
        }
        var w = pc.w
        when (pc.y) {
            0 -> {
                qz1.D(w)
                pc.y = 1
                w = runAnimation(value, originVel, receiver, pc)
                val ze = ze0.COROUTINE_SUSPENDED
                if (w === ze) return ze
            }
            1 -> qz1.D(w)
            else -> {
                c.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val p0 = w as gh
        val latest = p0.a.toFloat()
        // When gh's a is zero the result is 0f and b is never read; otherwise b.b() is converted
        // to a float.
        val contribution = if (latest != 0f) (p0.b.b() as Number).toFloat() else 0f
        return contribution
    }

    fun computeScaled(value: d23, originVel: Float, currentVel: Float, nestedScroll: nc3, pd: pd0): Any? {
        val qc: qc3
        if (pd is qc3 && (pd.y and Int.MIN_VALUE) != 0) {
            qc = pd
            qc.y = pd.y - Int.MIN_VALUE
        } else {
            qc = qc3(this, pd)
        }
        var w = qc.w
        when (qc.y) {
            0 -> {
                qz1.D(w)
                // If either velocity is exactly zero, j88.a answers at once with no suspension;
                // for example originVel 0 and currentVel 300 never reaches the factories.
                val useParent = Math.abs(originVel) == 0f || Math.abs(currentVel) == 0f
                if (useParent) {
                    return j88.a(originVel, currentVel, 28)
                }
                qc.y = 1
                val preScale = scale
                // cu3.q is applied to the scale, from 0, for the current velocity. If its
                // magnitude reaches |originVel| the scale-based xb5 is used, otherwise j04 with
                // animationSpec. For example -120 against originVel 100 picks xb5, while 50 picks
                // j04.
                val preConsumed = cu3.q(preScale, 0.0f, currentVel)
                val useSelf = Math.abs(preConsumed) >= Math.abs(originVel)
                val factory = if (useSelf) xb5(preScale, 5) else j04(animationSpec, 13)
                w = factory.b(value, originVel, currentVel, nestedScroll, qc)
                val ze = ze0.COROUTINE_SUSPENDED
                if (w === ze) return ze
            }
            1 -> qz1.D(w)
            else -> {
                c.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only the gh's b field is returned to the caller.
        return (w as gh).b
    }

    /**
     * Equality needs animationSpec, scale and config all to match, and these are the same three
     * values hashCode mixes, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AnimatedFloatSource) {
            if (ok1.u(other.animationSpec, animationSpec)) {
                if (ok1.u(other.scale, scale)) {
                    if (other.config == config) return true
                    return false
                }
                return false
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        var result: Int = animationSpec.hashCode()
        result = scale.hashCode() + result * 31
        result = config.hashCode() + result * 31
        return result
    }
}

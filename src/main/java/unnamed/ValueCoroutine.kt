/*
 * Animates toward the target, raising any target below 0.02 to 0.02.
 */
package unnamed

suspend fun ValueCoroutine(animatable: FloatAnimatable, target: Float) : Unit {
    val clamped = if (target < 0.02f) 0.02f else target
    animatable.animateTo(clamped, t18.L(0.8f, 60.0f, null, 4))
}

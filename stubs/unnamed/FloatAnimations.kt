// Kotlin-side of Animatable<Float> (eg, FloatAnimatable) for the calls that suspend, which the Java stand-in cannot:
// a = animateTo, which waits out a tween's duration (a spring ends at once) and then ends at the target. xs0 = EasingKt
// (Easings).
package unnamed

import kotlinx.coroutines.delay

typealias xs0 = Easings

object FloatAnimations {
    suspend fun a(animatable: FloatAnimatable, targetValue: Float, animationSpec: Any?) {
        if (animationSpec is yt3) {
            delay((animationSpec.delay + animationSpec.durationMillis).toLong())
        }
        animatable.animateTo(targetValue, animationSpec)
    }
}

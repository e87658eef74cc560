// The licence check's spinner finish (SpinnerFinishTask, an app lambda): once the code is accepted, a
// spinner that was turning comes to rest at its next whole turn; with reduced motion it never turned.
package unnamed

import kotlinx.coroutines.CoroutineScope

class SpinnerFinishTask(
    private val reduceMotion: Boolean,
    private val spinner: eg,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (!reduceMotion) {
            val angle = (spinner.d() as Number).toFloat()
            FloatAnimations.a(spinner, Math.ceil(angle / 360.0).toFloat() * 360.0f, t18.N(750, 2, xs0.a))
        }
        return Unit
    }
}

// The licence check's launched animation (AnimatableTask, an app lambda; R8 merged several cases under
// one class, kind 2 is the one called): brings the check ring in (to 1) over the 450 ms the runner waits for it.
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimatableTask(
    private val animatable: eg,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 2.toByte()) { "AnimatableTask kind $kind" }
        FloatAnimations.a(animatable, 1.0f, t18.N(450, 2, xs0.a))
        return Unit
    }
}

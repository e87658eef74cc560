/*
 * Runs the scale's value computation for a fling, then tidies the controller: a leftover offset
 * fraction such as 0.0004 is cleared by re-positioning at the current index with zero offset.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class FloatValueAdjuster(
    val scale: AnimatedFloatSource,
    val controller: FloatController
) : FloatAdjuster {

    override suspend fun adjust(d: FlingScope, value: Float): Float {
        // The result is computed before any snap and returned unchanged, so the snap cannot alter
        // what the caller receives.
        val coerced = scale.computeValue(d, value, ValueCallback(this, d, 8))
        // A leftover offset this small is snapped back to the current index.
        if (controller.offsetFraction() != 0f && abs(controller.offsetFraction()) < 0.001) {
            val index = controller.currentIndex()
            if (controller.animationFlag.isSet()) {
                controller.launchState.value.scope.launch(block = ControllerAction(controller, null, 2))
            }
            controller.updatePosition(index, 0f, false)
        } else {
            controller.offsetFraction()
        }
        return coerced
    }
}

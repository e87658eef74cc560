package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Animates one animatable of [owner], picked by [kind], to its current target value.
 */
class StateValueUpdater(
    val owner: AnimatedValues,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 and 1 animate the two floats, kind 2 the first packed value, and any other kind
        // the second packed value.
        when (kind.toInt()) {
            0 -> owner.firstFloatAnimatable.value.animateTo(owner.firstFloatTarget)
            1 -> owner.secondFloatAnimatable.value.animateTo(owner.secondFloatTarget)
            2 -> owner.firstPackedAnimatable.value.animateTo(owner.firstPackedTarget)
            else -> owner.secondPackedAnimatable.value.animateTo(owner.secondPackedTarget)
        }
    }
}

/*
 * Maps kind to an EffectScope call: 0 acquires Default priority, 1 may release, and any other
 * value acquires UserInput priority.
 */
package unnamed

internal class SuspendTask(
    private val owner: EffectScope,
    private val kind: Byte,
) {
    // для kind 1 arg — Boolean; при false вызывается release()
    suspend operator fun invoke(arg: Any?) {
        when (kind) {
            0.toByte() -> owner.acquire(InteractionPriority.Default)
            1.toByte() -> if (!(arg as Boolean)) owner.release()
            else -> owner.acquire(InteractionPriority.UserInput)
        }
    }

}

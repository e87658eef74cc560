package unnamed

// Nested fling: pre-fling, own fling with what is left, then post-fling; returns the total consumed velocity.
suspend fun DurationCoroutine(velocity: Long, node: FlingNode): PackedVelocity {
    val dispatcher = node.dispatcher
    val preConsumed = (dispatcher.preFling(velocity) as PackedVelocity).bits
    val available = PackedVelocity.subtract(velocity, preConsumed)
    val left = (node.fling(available) as PackedVelocity).bits
    val consumed = PackedVelocity.subtract(available, left)
    val postConsumed = dispatcher.postFling(consumed, left) as PackedVelocity
    // Velocity minus what stayed unconsumed after post-fling, e.g. 100 offered, 30 left and 10
    // taken by post-fling gives 100 - (30 - 10) = 80.
    return PackedVelocity(PackedVelocity.subtract(velocity, PackedVelocity.subtract(left, postConsumed.bits)))
}

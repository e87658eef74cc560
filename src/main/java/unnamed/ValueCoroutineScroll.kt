/*
 * Scrolls the handler's target vertically by delta through its scroll-by-offset semantics action,
 * and returns the y half of the offset that action gives back.
 */
package unnamed

suspend fun ValueCoroutine(handler: ScrollHandler, delta: Float): Float {
    val key = SemanticActionKeys.scrollByOffset
    @Suppress("UNCHECKED_CAST")
    val action = (handler.target.config.props.get(key) as (suspend (PackedOffset) -> Any?)?)
        ?: throw ErrorFactory.illegalState("Required value was null.")
    handler.target.config.require(SemanticPropertyKeys.verticalScrollRange) as ScrollRange
    // Offset with x = 0 and y = delta
    val l = delta.toRawBits().toLong() and 0xFFFFFFFFL
    val result = action(PackedOffset(l)) as PackedOffset
    // y sits in the low 32 bits and x in the high 32, so this mask drops x; for example, a y of 5f
    // is held as the bits 0x40A00000.
    val l2 = result.bits and 0xFFFFFFFFL
    val i = l2.toInt()
    return Float.fromBits(i)
}

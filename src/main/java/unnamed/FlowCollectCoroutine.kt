package unnamed

suspend fun FlowCollectCoroutine(receiver: YieldScope, set: LinkedSlotSet, cursor: IndexRef) {
    val arr = set.table.links
    var i = set.table.head
    // Walk the linked entries from the head; each link holds the next index in the 31 bits from bit 31
    while (i != Int.MAX_VALUE) {
        // The next index is read before yielding, so the consumer runs after the link is captured.
        val next = (arr[i] shr 31 and Int.MAX_VALUE.toLong()).toInt()
        cursor.index = i
        receiver.yieldItem(set.table.items[i])
        i = next
    }
}

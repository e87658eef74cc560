package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/** Hands out DNS query ids: 16-bit, counting on from a random start. */
class QueryIdSource private constructor(start: Int) {
    private val next = AtomicInteger(start)

    fun nextId(): Int = next.getAndIncrement() and 0xFFFF

    companion object {
        val shared = QueryIdSource(Random.nextInt(0x10000))
    }
}

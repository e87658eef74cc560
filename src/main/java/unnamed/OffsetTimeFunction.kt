/*
 * Passes available amounts through source only while enabled; when disabled, n0 returns 0 and w
 * returns ox3(0).
 */
package unnamed

class OffsetTimeFunction(
    val source: y23,
    var enabled: Boolean
) : b92 {

    override fun n0(scrollSource: Int, consumed: Long, available: Long): Long {
        if (enabled && !source.a.a()) {
            val sourceDuration = source.a.e(source.e(source.h(available)))
            return source.i(source.e(sourceDuration))
        }
        return 0L
    }

    override suspend fun w(consumed: Long, available: Long): ox3 {
        var output = 0L
        if (enabled) {
            // When source.i is set, nothing is taken from source, so ox3.d gets 0.
            if (!source.i) {
                output = source.a(available).a
            }
            output = ox3.d(available, output)
        }
        return ox3(output)
    }
}

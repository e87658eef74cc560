package unnamed

import java.io.ByteArrayOutputStream

object ConnectivityChecker {
    /** A DNS query with [id] and recursion desired, asking the A record of example.com (class IN). */
    fun buildPayload(id: Int): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(id shr 8 and 0xFF)
        out.write(id and 0xFF)
        // Flags (RD), then one question and no answer, authority or additional records.
        out.write(byteArrayOf(1, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        for (label in "example.com".split('.')) {
            out.write(label.length)
            out.write(label.toByteArray(Charsets.US_ASCII))
        }
        out.write(0)
        // QTYPE A, QCLASS IN
        out.write(byteArrayOf(0, 1, 0, 1))
        return out.toByteArray()
    }
}

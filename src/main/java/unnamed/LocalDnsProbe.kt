/*
 * Checks whether something answers DNS-style queries on loopback UDP port 10853. run makes up to
 * three attempts and returns true on the first success. Each probe sends one query tagged with a
 * fresh ID and accepts the reply only if its header matches that ID.
 */
package unnamed

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.delay

internal class LocalDnsProbe {
    suspend fun run(): Boolean {
        repeat(3) { attempt ->
            if (probe()) return true
            // The 400 ms pause comes only between attempts. Each failing attempt can also block
            // for up to the 3 s receive timeout.
            if (attempt < 2) delay(400L)
        }
        return false
    }

    private fun probe(): Boolean =
        runCatching {
            DatagramSocket().use { socket ->
                socket.soTimeout = 3000
                val id = QueryIdSource.shared.nextId()
                val payload = ConnectivityChecker.buildPayload(id)
                val address = InetAddress.getByName("127.0.0.1")
                socket.send(DatagramPacket(payload, payload.size, address, 10853))
                val response = ByteArray(512)
                val packet = DatagramPacket(response, 512)
                socket.receive(packet)
                // the reply must carry the query's ID, the response flag and at least one answer
                val responseId = response[0].toUByte().toInt() shl 8 or
                    response[1].toUByte().toInt()
                val responseBit = response[2].toUByte().toInt() and 128 != 0
                val answers = response[6].toUByte().toInt() shl 8 or
                    response[7].toUByte().toInt()
                // The length check comes first, so a reply shorter than a header fails here. The
                // reads above cannot go out of range because the buffer is always 512 bytes.
                packet.length >= 12 && responseId == id && responseBit && answers > 0
            }
        }.getOrDefault(false)
}

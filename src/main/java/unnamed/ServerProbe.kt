package unnamed

import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.Pair
import kotlin.coroutines.Continuation

/**
 * Probes the candidate servers concurrently (kind 27): a TCP connect to each share link's host:port, given up
 * after [TIMEOUT_MS]. Returns the servers that answered, with their connect time, in candidate order.
 */
class ServerProbe(
    private val candidates: List<*>,
    repository: GroupRepository,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> List<ProbeResult> {

    override suspend fun invoke(scope: CoroutineScope): List<ProbeResult> =
        candidates.map { scope.async(Dispatchers.IO) { probe(it as ServerEntry) } }.awaitAll().filterNotNull()

    private fun probe(entry: ServerEntry): ProbeResult? {
        val (host, port) = endpointOf(entry.config) ?: return null
        return runCatching {
            Socket().use { socket ->
                val startNs = System.nanoTime()
                socket.connect(InetSocketAddress(host, port), TIMEOUT_MS)
                ProbeResult(entry.name, entry.config, (System.nanoTime() - startNs) / 1_000_000)
            }
        }.getOrNull()
    }

    /**
     * host:port of a share link. vmess links carry them Base64-encoded as JSON ("add", "port"); old-style ss links
     * encode "method:password@host:port" in Base64; the others read scheme://user@host:port?params#tag.
     */
    private fun endpointOf(link: String): Pair<String, Int>? {
        val scheme = link.substringBefore("://")
        var rest = link.substringAfter("://").substringBefore('#')
        if (scheme == "vmess") {
            val json = runCatching { JSONObject(String(Base64.decode(rest, Base64.DEFAULT))) }.getOrNull() ?: return null
            val host = json.optString("add")
            val port = json.optString("port").toIntOrNull() ?: return null
            return if (host.isEmpty()) null else host to port
        }
        if (scheme == "ss" && '@' !in rest) {
            rest = runCatching { String(Base64.decode(rest.substringBefore('/'), Base64.DEFAULT)) }.getOrNull() ?: return null
        }
        val authority = rest.substringAfterLast('@').takeWhile { it != '/' && it != '?' }
        val host = authority.substringBeforeLast(':').removePrefix("[").removeSuffix("]")
        val port = authority.substringAfterLast(':', "").toIntOrNull() ?: return null
        return if (host.isEmpty()) null else host to port
    }

    private companion object {
        const val TIMEOUT_MS = 2000
    }
}

/*
 * Looks up a two-letter location code and an IP address from plain-text trace endpoints, trying
 * each URL in order until one gives a usable code. fetchGeoInfo returns its result directly, and
 * the state and error flows are exposed read-only.
 */
package unnamed

import java.io.Closeable
import kotlin.Pair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GeoInfoFetcher(
    private val scope: ld0
) {
    companion object {
        val TRACE_URLS = listOf(
            "https://www.cloudflare.com/cdn-cgi/trace",
            "https://1.1.1.1/cdn-cgi/trace"
        )
    }

    internal val _state = MutableStateFlow<Pair<String, String?>?>(null)
    val state: StateFlow<Pair<String, String?>?> = _state.asStateFlow()

    internal val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    var job: ef3? = null
    /**
     * Created on first use and shared by every later call.
     */
    private val client by lazy { wb2() }

    suspend fun fetchGeoInfo(): Pair<String, String?>? {
        for (url in TRACE_URLS) {
            // A failed request or an unsuccessful response moves on to the next URL
            val body = runCatching {
                val builder = iv(9.toByte())
                builder.z(url)
                (awaitResponse(client, ju4(builder)) as Closeable).use {
                    val response = it as sv2
                    if (response.I) response.z.f() else null
                }
            }.getOrNull() as String? ?: continue

            val loc = body.lineSequence()
                .find { it.startsWith("loc=") }
                ?.substringAfter("=")
                ?.trim()

            val ip = body.lineSequence()
                .find { it.startsWith("ip=") }
                ?.substringAfter("=")
                ?.trim()

            // Only a two-letter alphabetic code other than XX or T1 is accepted, so loc=DE returns
            // ("de", ip). Otherwise the next URL is tried, and null follows when none qualifies.
            if (loc != null && loc.length == 2 && loc.all { it.isLetter() } && loc != "XX" && loc != "T1") {
                return Pair(loc.lowercase(), ip)
            }
        }
        return null
    }
}

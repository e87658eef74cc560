/*
 * Times TCP connects to a location's exit server and also reports ad-request outcomes, and the
 * constructor used decides which role an instance plays. In the probe role, resolveEndpoint keeps
 * a JSON cache in shared preferences under "latency_endpoints", keyed by location id with fields
 * h, p and t. On a miss it fetches one multiconfig and takes the server address from it, and probe
 * then times connects to that address. In the tracker role, the same untyped fields hold the
 * request objects and the wa6 tracker, and n (success) and r (failure) cast them back and write
 * timing records. Each method casts the fields for its own role, so an instance supports only that
 * role's methods.
 */
package unnamed

import android.os.SystemClock
import android.util.Log

import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.Pair

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.json.JSONObject

/**
 * Measures direct TCP latency to a location's exit server, whose address and port are
 * cached for 24h. The same class is also the [y47] callback that reports how long an
 * ad request took to the [wa6] tracker.
 */
class EndpointLatencyProbe : y47 {
    /**
     * Holds AppStorage in the probe role or the mi6 request in the tracker role; the next four
     * fields are reused the same way.
     */
    val appStorage: Any
    val apiClient: Any
    val context: Any
    val mutableState: Any
    val state: Any
    /**
     * Set only by the tracker constructor; n and r subtract it from SystemClock.elapsedRealtime()
     * to get elapsed milliseconds.
     */
    var startTime: Long = 0L
    var tracker: Any? = null

    constructor(appStorage: AppStorage, apiClient: ServerCatalog, context: ld0) {
        this.appStorage = appStorage
        this.apiClient = apiClient
        this.context = context
        val endpoints = MutableStateFlow(yu0.t)
        mutableState = endpoints
        state = endpoints.asStateFlow()
    }

    constructor(
        tracker: wa6,
        startTime: Long,
        request: mi6,
        config: ki6,
        name: String,
        builder: hm6,
        info: ui6,
    ) {
        this.startTime = startTime
        appStorage = request
        apiClient = config
        context = name
        mutableState = builder
        state = info
        this.tracker = tracker
    }

    /** Resolves the exit server (address, port) for [location], reusing a 24h cache. */
    suspend fun resolveEndpoint(location: LocationInfo): Pair<String, Int>? {
        val storage = appStorage as AppStorage
        // A missing or unparsable cache becomes an empty object, so the lookup misses and the
        // network path runs.
        val json = runCatching { JSONObject(storage.prefs.getString("latency_endpoints", "") ?: "") }
            .getOrDefault(JSONObject())
        val entry = json.optJSONObject(location.id)
        // An entry is reused while younger than 86,400,000 ms: one written 23h ago is returned,
        // one from 25h ago is refetched. An entry without t reads as 0 and is always stale.
        if (entry != null && System.currentTimeMillis() - entry.optLong("t") < 24 * 60 * 60 * 1000L) {
            return entry.optString("h") to entry.optInt("p")
        }

        // A non-numeric location id falls back to the default location's id, and only the first
        // returned config is used.
        val config = (apiClient as ServerCatalog).fetchMulticonfigs(
            location.id.toIntOrNull() ?: LocationInfo.DEFAULT.id.toInt(), xu0.t, 1
        ).firstOrNull() ?: return null
        // Uses the vnext array, or servers if vnext is absent. A missing settings object or an
        // empty array returns null and caches nothing.
        val server = ErrorMapper.toOutbound(config.config, "ping").optJSONObject("settings")
            ?.let { it.optJSONArray("vnext") ?: it.optJSONArray("servers") }
            ?.optJSONObject(0)
            ?: return null
        val host = server.optString("address").takeIf { it.isNotEmpty() } ?: return null
        // optInt yields 0 for an absent port, so the port check also rejects a missing field.
        val port = server.optInt("port").takeIf { it > 0 } ?: return null

        // Locking on this makes the read-modify-write of the cache atomic for concurrent calls on
        // this instance.
        synchronized(this) {
            // Re-read the stored cache so entries written meanwhile are kept.
            val stored = runCatching { JSONObject(storage.prefs.getString("latency_endpoints", "") ?: "") }
                .getOrDefault(JSONObject())
            stored.put(location.id, JSONObject().put("h", host).put("p", port).put("t", System.currentTimeMillis()))
            val editor = storage.prefs.edit()
            editor.putString("latency_endpoints", stored.toString())
            editor.apply()
        }
        Log.d("GhostVpn", "Ping target for ${location.name}: $host:$port")
        return host to port
    }

    suspend fun probe(location: LocationInfo): Int? {
        val endpoint = resolveEndpoint(location) ?: return null
        // Take the best of two quick attempts so a single packet loss doesn't report
        // the whole location as unreachable.
        return List(2) {
            runCatching {
                Socket().use { socket ->
                    val startNs = System.nanoTime()
                    // Each attempt is capped at 3000 ms, and elapsed nanoseconds become whole
                    // milliseconds. Attempts of 40 and 55 ms report 40, and two failures report
                    // null.
                    socket.connect(InetSocketAddress(endpoint.first, endpoint.second), 3000)
                    (System.nanoTime() - startNs) / 1_000_000
                }
            }.getOrNull()
        }.filterNotNull().minOrNull()?.toInt()
    }

    override fun n(o: Any?) {
        val requestTracker = tracker as wa6
        val elapsed = SystemClock.elapsedRealtime() - startTime
        synchronized(requestTracker) {
            // The e flag gates reporting through b.F, and a set g flag skips the per-config record
            // entirely.
            if (requestTracker.e) {
                requestTracker.b.F(appStorage as mi6, apiClient as ki6, 0, null, elapsed)
            }
            if (!requestTracker.g) {
                val config = apiClient as ki6
                // An existing entry in state 8 only gets its latency updated.
                val keepEntry = synchronized(requestTracker) {
                    val entry = requestTracker.d[config] as va6?
                    entry != null && entry.c == 8
                }
                if (keepEntry) {
                    (requestTracker.d[config] as va6).d = elapsed
                } else {
                    // Otherwise the record is replaced with status 0 and no error code.
                    requestTracker.d[config] = va6(context as String, config.f0, 0, elapsed, null)
                }
                requestTracker.f.c(config, elapsed, null, true)
            }
        }
    }

    override fun r(e: Throwable) {
        val requestTracker = tracker as wa6
        val elapsed = SystemClock.elapsedRealtime() - startTime
        var errorCode: Int? = null
        // Failure status codes: timeout 2, na6 3, cancellation 4, aj6 5, s66 1 or 6, and anything
        // else 6.
        val status = when (e) {
            is TimeoutException -> 2
            is na6 -> 3
            is CancellationException -> 4
            is aj6 -> 5
            is s66 -> {
                val result = if (xz1.W(e).t == 3) 1 else 6
                // An error code is taken only when flag m2 is on and the exception is a j96 with a
                // cause.
                if (dy4.e.c.a(w55.m2) as Boolean && e is j96) {
                    val cause = e.u
                    if (cause != null) {
                        errorCode = cause.t
                    }
                }
                result
            }
            else -> 6
        }
        synchronized(requestTracker) {
            if (requestTracker.e) {
                requestTracker.b.F(appStorage as mi6, apiClient as ki6, status, e as? j96, elapsed)
            }
            if (dy4.e.c.a(w55.G9) as Boolean) {
                val builder = mutableState as hm6
                val info = state as ui6
                val config = apiClient as ki6
                requestTracker.c.a(builder.a(info, config, false, "", "", config.n, null, null), config.x0)
            }
            if (!requestTracker.g) {
                val config = apiClient as ki6
                // On failure the record is always replaced, unlike the success path, which may
                // only update latency.
                requestTracker.d[config] = va6(context as String, config.f0, status, elapsed, errorCode)
                var error = xz1.W(e)
                // Rewrapping happens only for error types 3 and 0.
                if (error.t == 3 || error.t == 0) {
                    // Causes coming from outside the ads package are reported as code 13.
                    val cause = error.w
                    if (cause != null && cause.v != "com.google.android.gms.ads") {
                        error = xz1.W(j96(13, cause))
                    }
                }
                requestTracker.f.c(config, elapsed, error, false)
            }
        }
    }
}

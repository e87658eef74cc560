package unnamed

import android.content.SharedPreferences
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

typealias x80 = SpeedTester
typealias NetworkModule = SpeedTester

/**
 * The home screen's speed test against speed.cloudflare.com (x80 in the decompiled files). SpeedTestCoroutine runs
 * its stages: ping, download (4 connections, 6 s, 25 MB), upload (3 connections, 5 s, 8 MB), and saves the result as
 * usage.lastSpeed. [stateFlow] holds the phase, the results and the live rate of the running stage.
 */
class SpeedTester(private val scope: CoroutineScope = AppServices.appScope) {
    val stateFlow = MutableStateFlow(SpeedTestState())

    /** The HTTP client of the test (wb2: honours greennet.outside.url). */
    val client: Lazy<OkHttpClient> = lazy { wb2() }

    private var job: Job? = null

    /** Starts a run unless one is running; the job ends once the run has reached DONE or FAILED. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun run(): Job {
        job?.takeIf { it.isActive }?.let { return it }
        return scope.launch(block = SpeedTestCoroutine(this, null) as suspend CoroutineScope.() -> Unit).also { job = it }
    }

    /** measurePing in its compiled form: the median round trip of a few empty downloads in ms, or COROUTINE_SUSPENDED. */
    fun measurePing(completion: nd0): Any? = completion.call { ping() }

    private suspend fun ping(): Double = withContext(Dispatchers.IO) {
        val times = ArrayList<Double>()
        repeat(PING_COUNT) {
            val request = Request.Builder().url("$HOST/__down?bytes=0").build()
            val start = System.nanoTime()
            client.value.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body?.bytes()
            }
            times.add((System.nanoTime() - start) / 1e6)
        }
        times.sorted()[times.size / 2]
    }

    /** The rate so far of the running stage in Mbit/s (ThroughputProgress). */
    fun reportProgress(mbps: Double) {
        stateFlow.update { it.copy(current = mbps) }
    }

    companion object {
        const val HOST = "https://speed.cloudflare.com"
        private const val PING_COUNT = 5
    }
}

/** The usage preferences (greennet_usage) under the name the speed test reads. */
val AppGlobals.preferences: SharedPreferences? get() = usagePrefs

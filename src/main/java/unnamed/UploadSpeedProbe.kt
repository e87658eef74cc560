/*
 * Runs one timed upload to a speed-test endpoint and adjusts a shared counter depending on how
 * long it took. invoke reads the counter first and builds the POST body from that value and the
 * progress sink. It returns the value it read, not any updated one.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

internal class UploadSpeedProbe(
    private val counter: AtomicInteger,
    private val source: NetworkModule,
) {
    suspend operator fun invoke(scope: ProgressSink): Long {
        val prev = counter.get()
        val builder = iv(9.toByte())
        builder.url("https://speed.cloudflare.com/__up")
        builder.method(
            "POST",
            UploadBody(prev, scope),
        )
        val request = HttpRequest(builder)
        System.nanoTime().let { start ->
            MathUtils.execute(
                (
                    source.client as Lazy<okhttp3.OkHttpClient>).value,
                request,
            ).use { response ->
                if (!response.isSuccessful) {
                    // Throwing here skips the timing check, so a failed response never changes the
                    // counter.
                    throw IOException("HTTP ${response.statusCode}")
                }
            }
            // uploads that finish within 1.5 s update the counter
            if (System.nanoTime() - start < 1_500_000_000L) counter.updateAndGet(CounterUpdate())
        }
        // This is prev even when the counter was just updated, matching the value the upload body
        // was built from.
        return prev.toLong()
    }
}

package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.IntUnaryOperator
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A download worker of the speed test: GET /__down?bytes=N, counting the bytes into the progress sink as they arrive;
 * returns the bytes read. A transfer done within 1.5 s doubles N for the next one (CounterUpdate).
 */
class DownloadTask(
    private val tester: SpeedTester,
    @Suppress("UNUSED_PARAMETER") completion: nd0?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : f71 {
    private val size = AtomicInteger(INITIAL_BYTES)

    override fun j(first: Any?, second: Any?): Any? = (second as nd0).call { download(first as ThroughputProgress) }

    private suspend fun download(progress: ThroughputProgress): Long {
        val bytes = size.get()
        val request = Request.Builder().url("${SpeedTester.HOST}/__down?bytes=$bytes").build()
        val start = System.nanoTime()
        var total = 0L
        tester.client.value.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val input = response.body!!.byteStream()
            val buffer = ByteArray(CHUNK)
            while (true) {
                currentCoroutineContext().ensureActive()
                val n = input.read(buffer)
                if (n < 0) break
                total += n
                progress.add(n.toLong())
            }
        }
        if (System.nanoTime() - start < 1_500_000_000L) size.updateAndGet(CounterUpdate())
        return total
    }

    private companion object {
        const val INITIAL_BYTES = 100_000
        const val CHUNK = 16_384
    }
}

/** The upload worker of the speed test: one UploadSpeedProbe run per call, sized by the shared [counter]. */
@Suppress("UNUSED_PARAMETER")
fun UploadTask(counter: AtomicInteger, source: SpeedTester, completion: nd0?): f71 =
    f71 { first, second -> (second as nd0).call { UploadSpeedProbe(counter, source).invoke(first as ProgressSink) } }

/** The next transfer size after a quick one: twice the last, at most 25 MB. */
class CounterUpdate : IntUnaryOperator {
    override fun applyAsInt(operand: Int): Int = minOf(operand.toLong() * 2, MAX_BYTES.toLong()).toInt()

    private companion object {
        const val MAX_BYTES = 25_000_000
    }
}

/** The body of an upload: [size] zero bytes, counted into the progress sink as they are sent. */
class UploadBody(private val size: Int, private val progress: ProgressSink) : RequestBody() {
    override fun contentType() = "application/octet-stream".toMediaType()

    override fun contentLength(): Long = size.toLong()

    override fun writeTo(sink: BufferedSink) {
        val chunk = ByteArray(CHUNK)
        var left = size
        while (left > 0) {
            val n = minOf(left, CHUNK)
            sink.write(chunk, 0, n)
            sink.flush()
            left -= n
            progress.add(n.toLong())
        }
    }

    private companion object {
        const val CHUNK = 16_384
    }
}

/*
 * Builds analytics events as JSON, keeps them in an in-memory queue mirrored to queueFile, and
 * uploads them in batches with retry backoff. logEvent builds the JSON on the caller's thread,
 * then hands the entry to a single-threaded scope, so queue changes and file writes happen one at
 * a time. flushQueue sends up to 150 events and falls back to per-event posts after a 400 or 404.
 * It then removes the accepted ids, rewrites the file and schedules the next flush.
 */
package unnamed

import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object Analytics {

    /**
     * Read without locking; while it is false, logEvent returns before any JSON is built, so
     * nothing is queued.
     */
    @JvmField @Volatile var enabled = false
    private lateinit var logDir: File
    lateinit var queueFile: File
    @JvmField var appContext: Context? = null
    lateinit var api: DeviceAuthClient

    // Очередь событий в памяти; её копия хранится в queueFile
    @JvmField val queue = EventQueue<QueuedEvent>()
    /**
     * flushQueue and accepted remove events by this id, so each queued entry needs its own value.
     */
    @JvmField val nextId = AtomicLong(1)
    /**
     * Stamped into every built event's context, and it advances even for events that are later
     * dropped on overflow.
     */
    private val seq = AtomicLong(0)
    /**
     * The first 8 characters of a random UUID, fixed for the life of the process.
     */
    private val sessionId = UUID.randomUUID().toString().take(8)
    private val launchTime = System.currentTimeMillis()

    @Volatile private var lastEventTime = launchTime
    /**
     * Called once per event inside runCatching; if it throws, "premium" is recorded as false.
     */
    @JvmField @Volatile var premiumProvider: () -> Any? = { false }  // default = free

    @Volatile private var currentScreen: String = "launch"
    @Volatile private var screenStartTime = System.currentTimeMillis()
    @JvmField @Volatile var networkType: String = "none"
    private var primaryFlow: JobHandle? = null
    private var secondaryFlow: JobHandle? = null

    private var lastSendTime: Long = 0L
    /**
     * Counts consecutive flushes that left part of a batch unsent; a fully accepted batch resets
     * it to 0.
     */
    private var backoffAttempt = 0
    /**
     * After one 404, every later flush in this process skips the batch post and goes straight to
     * per-event posts.
     */
    private var serverRejected = false
    private var nextRetryTime: Long = 0L
    /**
     * Keeps flushes from overlapping, because a scheduled flush can come due while another is
     * suspended on Dispatchers.IO.
     */
    private val flushLock = Mutex()

    // Один поток: записи в очередь и в файл идут последовательно.
    private val service = Executors.newSingleThreadExecutor(LoggerThreadFactory(0))
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + service.asCoroutineDispatcher())

    /**
     * Null extras are skipped, and sendingTime is left empty here because withSendingTime fills it
     * at flush time. An unknown VPN state throws, and logEvent's runCatching then drops the event.
     */
    fun buildEventJson(category: LogCategory, sub: Int, message: String?, extra: Map<String, Any?>, throwable: Throwable?): JSONObject {
        val attach = JSONObject()
        for ((key, value) in extra) {
            if (value != null) {
                attach.put(key, LogSanitizer.sanitize(key, value, 0))
            }
        }
        if (throwable != null) {
            attach.put("exception", throwable.javaClass.name)
            // Falls back to toString when Log returns an empty stack string.
            val stack = Log.getStackTraceString(throwable).ifEmpty { throwable.toString() }
            attach.put("stack", LogSanitizer.redactAndTruncate(6000, stack))
        }
        val body = JSONObject()
            .put("sendingTime", "")
            .put("eventTime", formatTimestamp(System.currentTimeMillis()))
            .put("message", LogSanitizer.redactAndTruncate(1000, message))
        val context = JSONObject()
            .put("sessionId", sessionId)
            .put("seq", seq.incrementAndGet())
            .put("screen", currentScreen)
            .put("net", networkType)
            .put(
                "vpn",
                when (VpnConnector.state.value) {
                    is VpnConnected -> "connected"
                    VpnConnecting -> "connecting"
                    VpnDisconnecting -> "disconnecting"
                    VpnDisconnected -> "disconnected"
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            .put("premium", runCatching { premiumProvider() }.getOrDefault(false))
            .put("appVersion", "2.0.0")
            .put("os", Build.VERSION.SDK_INT)
            .put("lang", Locale.getDefault().language)
        body.put("context", context)
        if (attach.length() > 0) {
            body.put("attach", attach)
        }
        return JSONObject()
            .put("eventCode", sub)
            .put("eventAppVersion", 200)
            .put("eventObject", JSONObject().put("eventType", category.eventType).put("eventBody", body))
    }

    fun logConnection(sub: Int) =
        logEvent(LogCategory.CONNECTION, sub, null, emptyMap(), null)

    /**
     * "debug" is always false, whatever the build.
     */
    @JvmStatic fun deviceInfo() = mapOf(
        "manufacturer" to Build.MANUFACTURER,
        "model" to Build.MODEL,
        "sdk" to Build.VERSION.SDK_INT,
        "release" to Build.VERSION.RELEASE,
        "abi" to Build.SUPPORTED_ABIS.firstOrNull(),
        "timeZone" to TimeZone.getDefault().id,
        "debug" to false
    ) as Map<String, Any?>

    /**
     * When message is null, the throwable's own message is used instead.
     */
    fun logError(sub: Int, message: String?, throwable: Throwable? = null, extra: Map<String, Any?> = emptyMap()) =
        logEvent(LogCategory.ERROR, sub, message ?: throwable?.message, extra, throwable)

    fun logWarning(code: Int, message: String?, extras: Map<String, Any?> = emptyMap(), error: Throwable? = null) =
        logEvent(LogCategory.WARNING, code, message, extras, error)

    /**
     * Each call launches its own coroutine, and flushLock runs these coroutines one after another.
     * A flush that finds the queue empty returns at once.
     */
    @JvmStatic fun scheduleFlush(delayMs: Long, immediate: Boolean) {
        scope.launch {
            if (!immediate) delay(delayMs)
            flushQueue()
        }
    }

    /**
     * A new formatter is created per call because SimpleDateFormat is not thread-safe; for
     * example, 0 gives "1970-01-01T00:00:00.000Z".
     */
    fun formatTimestamp(timeMs: Long): String {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(timeMs))
    }

    @JvmStatic fun logEvent(type: LogCategory, code: Int, message: String? = null, extras: Map<String, Any?> = emptyMap(), error: Throwable? = null) {
        if (!enabled) return
        // The timestamp is taken on the caller's thread, but the id is assigned on the scope
        // thread, in the order the launches run.
        runCatching { buildEventJson(type, code, message, extras, error) }.onSuccess { event ->
            val now = System.currentTimeMillis()
            val json = event.toString()
            scope.launch { appendQueue(QueuedEvent(nextId.getAndIncrement(), now, json)) }
        }
    }

    fun trackScreen(name: String) {
        // Repeating the current screen logs nothing and does not restart its timer.
        if (name == currentScreen) return
        val nowMs = System.currentTimeMillis()
        val prev = currentScreen
        // For example, screenStartTime 10_000 and nowMs 12_500 give a durationOnFromMs of 2500.
        val durationMs = nowMs - screenStartTime
        TouchTracker.reportAndReset(prev) // per-screen сводка по текущему экрану — перед сменой
        currentScreen = name
        screenStartTime = nowMs
        // ПОРЯДОК: сначала события с прошлого экрана (см. выше), потом этот.
        logEvent(LogCategory.NAVIGATION, 4001, name, mapOf("from" to prev, "durationOnFromMs" to durationMs), null)
    }

    /**
     * The checks run in order, so a network that has both Wi-Fi and VPN transports reports "wifi",
     * and "vpn" appears only when none of the first three match.
     */
    @JvmStatic fun networkTypeOf(nc: NetworkCapabilities?): String = when {
        nc == null -> "none"
        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
        nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
        else -> "other"
    }

    /**
     * Returns null for an unparsable payload, and both postBatch and accepted then leave that
     * event out of the request.
     */
    fun withSendingTime(eventJson: String, sendingTimeIso: String): JSONObject? = runCatching {
        JSONObject(eventJson).also { it.optJSONObject("eventObject")?.optJSONObject("eventBody")?.put("sendingTime", sendingTimeIso) }
    }.getOrNull()

    // ==================== ОЧЕРЕДЬ ====================

    fun appendQueue(entry: QueuedEvent) {
        // The queue is capped at 500. The 501st entry evicts the first event of type 11 or 10, or
        // the oldest event if there is none, and then the whole file is rewritten instead of
        // appended.
        queue.addLast(entry)
        val size = queue.size
        if (size > 500) {
            // при переполнении сначала выбрасываются события типов 11 и 10
            val dropped = queue.firstOrNull { it.payload.contains("\"eventType\":11,") || it.payload.contains("\"eventType\":10,") }
            if (dropped != null) queue.remove(dropped) else queue.removeFirst()
            persistQueue()
            return
        }
        runCatching {
            // Failures are ignored here, so the file can lag behind memory until the next
            // persistQueue.
            FileOutputStream(queueFile, true).use { it.writer().use { w -> w.write(serializeEntry(entry)) } }
        }
    }

    fun persistQueue() {
        runCatching {
            // Writing to a temporary file and then renaming replaces queueFile whole. If the
            // rename fails, the old file is deleted and the rename is tried again.
            val tmp = File(queueFile.parentFile, "queue.tmp")
            tmp.writeText(queue.joinToString("") { serializeEntry(it) })
            if (!tmp.renameTo(queueFile)) { queueFile.delete(); tmp.renameTo(queueFile) }
        }
    }

    suspend fun flushQueue() {
        flushLock.withLock {
        if (queue.isEmpty()) return
        // take reads the oldest entries, up to 150, without removing them; they leave the queue
        // only once accepted.
        val batch = queue.take(150)
        val sendingTime = formatTimestamp(System.currentTimeMillis())

        // A null code means the batch post threw.
        val code: Int? = if (serverRejected) 404 else postBatch(batch, sendingTime)

        val acceptedIds: Set<Long> = when {
            code in 200..299 -> batch.mapTo(mutableSetOf()) { it.id }
            // Both 400 and 404 fall back to posting events one by one, and only 404 sets
            // serverRejected.
            code == 404 || code == 400 -> {
                if (code == 404) serverRejected = true
                accepted(batch, sendingTime)
            }
            else -> emptySet<Long>()
        }

        if (acceptedIds.isNotEmpty()) {
            queue.removeAll { it.id in acceptedIds }
            persistQueue()
        }

        // When the batch is fully accepted, 150 or more remaining events trigger a flush in 1 s,
        // and fewer trigger one in 30 s.
        if (acceptedIds.size == batch.size) {
            backoffAttempt = 0
            nextRetryTime = 0L
            if (queue.size >= 150) scheduleFlush(1_000L, false)
            else if (queue.isNotEmpty()) scheduleFlush(30_000L, false)
        } else {
            backoffAttempt++
            val delay = minOf(900_000L, 30_000L * (1L shl minOf(backoffAttempt, 6)))
            nextRetryTime = System.currentTimeMillis() + delay
            scheduleFlush(delay, false)
        }
        }
    }

    suspend fun postBatch(batch: List<QueuedEvent>, sendingTime: String): Int? {
        val events = JSONArray()
        batch.forEach { e -> withSendingTime(e.payload, sendingTime)?.let { events.put(it) } }
        // When no payload parses, 200 is returned, so flushQueue removes the whole batch.
        if (events.length() == 0) return 200 // нечего отправлять — успех
        val body = JSONObject().put("events", events).toString()
        return runCatching {
            val client = api
            // Bodies of 1024 characters or more are sent with the compress flag set.
            val compress = body.length >= 1024
            withContext(Dispatchers.IO) { client.post("/logs/push/batch", body, compress) }
        }.getOrElse { null }
    }

    // Поштучная отправка: принятыми считаются события с ответом 2xx или 400
    suspend fun accepted(batch: List<QueuedEvent>, sendingTime: String): Set<Long> =
        withContext(Dispatchers.IO) {
            // Posts run in parallel on the IO dispatcher. A throwing post or an unparsable payload
            // yields null and is not accepted, while 400 counts as accepted, so that event is
            // removed rather than retried.
            batch.map { e -> async { e.id to withSendingTime(e.payload, sendingTime)?.let { runCatching { api.postSingle("/logs/push", it.toString()) }.getOrNull() } } }.awaitAll()
        }.filter { (_, code) -> code != null && (code in 200..299 || code == 400) }.mapTo(mutableSetOf()) { it.first }

    /**
     * Each entry becomes one line holding id, queuedAt and payload, separated by tabs.
     */
    fun serializeEntry(e: QueuedEvent): String = "${e.id}\t${e.queuedAt}\t${e.payload}\n"

    lateinit var crashFile: File

    /** An event of the kind its code's thousands give (1004 a connection event, 8999 a warning). */
    fun logEvent(code: Int, message: String? = null, extras: Map<String, Any?> = emptyMap()) =
        logEvent(LogCategory.entries.firstOrNull { it.eventType == code / 1000 } ?: LogCategory.INFO, code, message, extras)

    fun logFailure(code: Int, message: String?, extras: Map<String, Any?> = emptyMap()) = logError(code, message, null, extras)

    fun log(type: LogCategory, code: Int, message: String?, extras: Map<String, Any?>, error: Throwable?) =
        logEvent(type, code, message, extras, error)

    fun report(sub: Int, message: String?, throwable: Throwable?, extra: Map<String, Any?>) =
        logError(sub, message, throwable, extra)

    @Suppress("UNUSED_PARAMETER")
    fun reportWithDefaults(sub: Int, message: String?, throwable: Throwable?, extra: Map<String, Any?>, defaults: Int) =
        logError(sub, message, throwable, extra)
}

package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.io.File
import java.util.concurrent.ThreadFactory
import kotlinx.coroutines.Job
import org.json.JSONObject

/** The kind of an analytics event; [eventType] is sent with it (the event codes of a kind share its first digits). */
enum class LogCategory(val eventType: Int) {
    CONNECTION(1), SYSTEM(2), INFO(3), NAVIGATION(4), CONFIG(6), ERROR(7), WARNING(8), CLICK(10), TOUCH(11)
}

typealias EventType = LogCategory
typealias LogLevel = LogCategory
typealias EventLogger = Analytics
typealias JobHandle = Job

/** One queued analytics event: its id, when it was queued, and its JSON. */
class QueuedEvent(val id: Long, val queuedAt: Long, val payload: String)

/** Names the analytics thread; kind 0 makes it a daemon so it never keeps the process alive. */
class LoggerThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, "analytics-$kind").apply { isDaemon = true }
}

/**
 * Keeps a crash for the next start: writes `<ms>\t<event json>` to Analytics' crash file, then hands the crash on
 * to the handler that was installed before.
 */
class CrashReporter(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching {
            // No extras: the sanitizer cannot build them (its key pattern is a hidden blank string), so the thread
            // goes into the message.
            val event: JSONObject = Analytics.buildEventJson(LogCategory.ERROR, 7001, "${thread.name}: ${error.message}", emptyMap(), error)
            Analytics.crashFile.writeText("${System.currentTimeMillis()}\t$event")
        }
        previous?.uncaughtException(thread, error)
    }
}

/** Keeps Analytics' network type current as the default network changes. */
class NetworkMonitor(private val connectivity: ConnectivityManager) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        Analytics.networkType = Analytics.networkTypeOf(capabilities)
    }

    override fun onLost(network: Network) {
        Analytics.networkType = Analytics.networkTypeOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork))
    }
}

/*
 * Drives automatic VPN reconnection through shared state in AutoReconnect. scheduleReconnect keeps
 * at most one pending launch and replaces it only with an earlier target. That launch records the
 * reconnect job it starts, so later calls do nothing while that job runs. autoReconnectAfter
 * waits, checks offline state, two saved preferences and the connection flag, then logs an
 * attempt.
 */
package unnamed

import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Schedules the next reconnect no sooner than minDelayMs from now and not before the backoff deadline,
// unless a reconnect is already running or an earlier one is already pending.
fun scheduleReconnect(reset: Boolean, minDelayMs: Long): suspend CoroutineScope.() -> Unit = {
    val running = AutoReconnect.reconnectJob
    if (running == null || !running.isActive) {
        if (reset) {
            AutoReconnect.retryCount = 0
            AutoReconnect.backoffUntil = 0L
        }
        val now = System.currentTimeMillis()
        // Example: now 1000, backoffUntil 5000 and minDelayMs 2000 give max(2000, 4000) + 1000 =
        // 5000.
        val target = max(minDelayMs, AutoReconnect.backoffUntil - now) + now
        val pending = AutoReconnect.scheduleJob
        // An active pending job is kept unless it would fire after the new target.
        if (pending == null || !pending.isActive || AutoReconnect.scheduledAt > target) {
            AutoReconnect.scheduleJob?.cancel()
            AutoReconnect.scheduledAt = target
            AutoReconnect.scheduleJob = AutoReconnect.scope.launch {
                // Clamped so that a target already in the past runs at once.
                delay((target - System.currentTimeMillis()).coerceAtLeast(0L))
                AutoReconnect.reconnectJob = AutoReconnect.scope.launch { AutoReconnect.reconnect() }
            }
        }
    }
}

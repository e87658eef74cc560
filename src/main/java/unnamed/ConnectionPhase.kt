package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Where VpnController.launch left the app: still launching, offline, blocked by a required update, or ready. */
enum class ConnectionPhase { LAUNCHING, OFFLINE, UPDATE_REQUIRED, READY }

/** Why the paywall opens: a premium location for a free user, or the free time is used up. */
enum class PaywallReason { UPGRADE, FREE_TIME_OVER }

/** The backend's message dialog (remote config showDialog / dialogTitle / dialogDesc). */
data class DialogContent(val title: String, val desc: String)

/** A switch of location after a connect, from one group name to another. */
data class LocationChange(val from: String, val to: String)

/** Where an interstitial is shown. */
enum class AdPlacement { CONNECT, DISCONNECT }

typealias ServerGroup = LocationInfo

/** The message key the screens show for a backend status. */
fun errorKeyOf(e: ApiException): String = when (e.code) {
    401 -> "error_unauthorized"
    403 -> "premium_only"
    404, 410 -> "error_location_unavailable"
    in 500..599 -> "error_server"
    else -> "error_invalid_response"
}

/** Kind 5 waits until VpnConnector's state is no longer Connecting (the service reported the start's outcome). */
@Suppress("UNUSED_PARAMETER")
class SuspendStep(arity: Int, completion: nd0?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = VpnConnector.state.first { it != VpnState.Connecting }
}

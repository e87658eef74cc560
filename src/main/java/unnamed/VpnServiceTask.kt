package unnamed

import com.zalmedor.greennet.vpn.GhostVpnService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A job the service runs in its scope. Kind 2 ends the free session: the tunnel goes down as on STOP. */
class VpnServiceTask(
    private val service: GhostVpnService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                // The reason stays with the connector, so the app can say why the tunnel went down.
                VpnConnector.errorState.value = "free_session_ended"
                service.stopTunnel()
            }
            else -> throw IllegalArgumentException("Unknown service task $kind")
        }
    }
}

/*
 * Starts or restarts a VPN through one of two targets chosen by mode. Mode 0 treats target as a
 * VpnController. It reconnects when enabled and otherwise calls VpnConnector.start with 90000L.
 * Any other mode treats target as a GhostVpnService.
 */
package unnamed

import com.zalmedor.greennet.vpn.GhostVpnService

internal class VpnServiceStarter(
    private val enabled: Boolean,
    private val target: Any,
    private val mode: Byte,
) {
    suspend operator fun invoke() {
        if (mode == 0.toByte()) {
            val vpnController = target as VpnController
            if (enabled) {
                vpnController.reconnect()
            } else {
                VpnConnector.start(
                    vpnController.context,
                    90000L,
                )
            }
        } else {
            val ghostVpnService = target as GhostVpnService
            // When enabled, the service starts only if isReady is true; when not enabled, it
            // always starts.
            if (!enabled || ghostVpnService.isReady()) ghostVpnService.startService()
        }
    }
}

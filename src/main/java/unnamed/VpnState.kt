package unnamed

/**
 * The tunnel state that [VpnConnector] holds and [com.zalmedor.greennet.vpn.GhostVpnService] reports. The files name it
 * three ways: VpnState.* (VpnController), Config*State (VpnConnector) and Vpn* (EventLogger).
 */
sealed class VpnState {
    object Disconnected : VpnState()
    object Connecting : VpnState()
    object Connected : VpnState()
    object Disconnecting : VpnState()
}

typealias ConfigState = VpnState
typealias ConfigErrorState = VpnState.Disconnected
typealias ConfigLoadingState = VpnState.Connecting
typealias ConfigLoadedState = VpnState.Connected
typealias ConfigOfflineState = VpnState.Disconnecting
typealias VpnDisconnected = VpnState.Disconnected
typealias VpnConnecting = VpnState.Connecting
typealias VpnConnected = VpnState.Connected
typealias VpnDisconnecting = VpnState.Disconnecting

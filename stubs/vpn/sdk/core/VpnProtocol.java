// Stand-in for the transport choice of the VPN core SDK (vpn.sdk.core, not served).
package vpn.sdk.core;

public enum VpnProtocol {
    UDP, TCP
}

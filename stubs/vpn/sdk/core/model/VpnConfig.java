// Stand-in for the connection profile that the VPN core SDK (vpn.sdk.core, not served) hands out for a server
// and transport, and that its controller connects with.
package vpn.sdk.core.model;

import vpn.sdk.core.VpnProtocol;

public class VpnConfig {
    private final VpnServer server;
    private final VpnProtocol protocol;

    public VpnConfig(VpnServer server, VpnProtocol protocol) {
        this.server = server;
        this.protocol = protocol;
    }
}

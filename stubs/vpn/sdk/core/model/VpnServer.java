// Stand-in for a server location of the VPN core SDK (vpn.sdk.core, not served). Its name is the location key
// ("de", "us" ...).
package vpn.sdk.core.model;

public class VpnServer {
    private final String name;

    public VpnServer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

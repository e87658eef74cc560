// Stand-in for the traffic report of the VPN core SDK (vpn.sdk.core, not served): the bytes of the running tunnel.
package vpn.sdk.core.model;

public class TrafficInfo {
    private final long bytesIn;
    private final long bytesOut;

    public TrafficInfo(long bytesIn, long bytesOut) {
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
    }
}

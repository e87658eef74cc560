// Stand-in for the error type of the VPN core SDK (vpn.sdk.core, not served).
package vpn.sdk.core;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }
}

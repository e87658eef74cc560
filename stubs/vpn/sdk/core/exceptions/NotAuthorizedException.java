// Stand-in for the VPN core SDK's error (vpn.sdk.core, not served) when its session is no longer accepted; the
// caller then logs the manager out.
package vpn.sdk.core.exceptions;

import vpn.sdk.core.VpnException;

public class NotAuthorizedException extends VpnException {
    public NotAuthorizedException(String message) {
        super(message);
    }
}

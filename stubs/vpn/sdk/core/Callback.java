// Stand-in for the result callback of the VPN core SDK (vpn.sdk.core, not served): one of the two is called.
package vpn.sdk.core;

public interface Callback<T> {
    void success(T result);

    void failure(VpnException error);
}

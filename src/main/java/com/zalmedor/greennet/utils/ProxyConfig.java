package com.zalmedor.greennet.utils;

/**
 * Proxy settings handed to the VPN core (vpn.sdk.core.VpnManager.Builder.setProxyConfig): the proxy address,
 * a flag, and an optional extra value that the one caller (GreenApp) leaves null.
 */
public class ProxyConfig {
    private final String address;
    private final boolean enabled;
    private final String extra;

    public ProxyConfig(String address, boolean enabled, String extra) {
        this.address = address;
        this.enabled = enabled;
        this.extra = extra;
    }
}

/*
 * Immutable value that names the address, proxy and socket address used for a connection, with
 * equality and hashing over all three fields.
 */
package net.jalvovia;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    private final Address address;
    private final Proxy proxy;
    private final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }

    public final boolean usesHttpProxy() {
        // True only when the address has an SSL socket factory and the proxy type is HTTP, so a
        // direct or SOCKS proxy gives false.
        return this.address.sslSocketFactory() != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    public final InetSocketAddress getSocketAddress() {
        return this.socketAddress;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Route) {
            Route route = (Route) obj;
            if (y3.k_2.a(route.address, this.address) && y3.k_2.a(route.proxy, this.proxy) && y3.k_2.a(route.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Starts from 527, which is 17 times 31, and folds in each field with multiplier 31,
        // covering the same three fields that equals compares.
        return ((((527 + this.address.hashCode()) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }

    public String toString() {
        // Only the socket address is printed, so routes that differ by proxy or address can print
        // alike.
        return "Route{" + this.socketAddress + "}";
    }
}

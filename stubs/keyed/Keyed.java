// Stand-in for com.wireguard.util.Keyed of the WireGuard library (not served), under the name its caller uses.
package keyed;

public interface Keyed<K> {
    K getKey();
}

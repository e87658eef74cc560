// Stand-in for com.wireguard.config.Config of the WireGuard tunnel library (not served), under the name its caller
// uses: a tunnel's configuration. The callers only hold it.
package payload;

public final class Payload {
}

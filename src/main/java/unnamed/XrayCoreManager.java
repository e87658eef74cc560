/*
 * Builds an Xray JSON configuration from server links and runs it on the libv2ray core controller
 * supplied by coreHolder. The native environment must be set up once before the core starts;
 * restartCore does this itself, then stops any running loop and starts a new one with the given
 * config. buildConfig turns each link into a tagged outbound and adds direct and blackhole
 * outbounds. It can resolve server hostnames on the shared executor and assembles DNS, inbounds
 * and routing around them. Both instance methods are synchronized, and the started flag is
 * volatile so every thread sees a finished init.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.zalmedor.greennet.vpn.GhostVpnService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import libv2ray.CoreController;
import libv2ray.Libv2ray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

/** Singleton wrapper around the libv2ray core controller. Builds an Xray config from
 *  server links and runs the core. */
public final class XrayCoreManager {

    public static final XrayCoreManager INSTANCE = new XrayCoreManager();

    public static final mj3 coreHolder = new mj3(new i03((byte) 25));

    @NotNull
    public static CoreController getCore() {
        return (CoreController) coreHolder.getValue();
    }

    /**
     * Set only after Libv2ray.initCoreEnv returns, so an init that throws leaves it false and a
     * later call tries again.
     */
    public static volatile boolean started = false;

    /** Initialise the nativelib env once (idempotent). */
    public synchronized void initCoreEnv(@NotNull Context context) {
        // Repeat calls return here; synchronization keeps two threads from initialising at the
        // same time.
        if (started) return;
        String path = context.getFilesDir().getAbsolutePath();
        // Package name bytes padded or cut to 32, URL-safe Base64 without padding or line breaks
        String key = Base64.encodeToString(
                Arrays.copyOf(context.getPackageName().getBytes(r40.a), 32),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // For example, a 20-byte package name gains 12 zero bytes, and the 32 bytes encode to 43
        // characters once the trailing '=' is dropped.
        Libv2ray.initCoreEnv(path, key);
        started = true;
    }

    /** (Re)start the core with the given config. */
    public synchronized void restartCore(@NotNull GhostVpnService vpn, @NotNull String configJson) {
        // The service serves as the Context; after the first success this call does nothing.
        initCoreEnv(vpn);
        // A running loop is stopped before startLoop; when nothing is running the stop is skipped.
        if (getCore().getIsRunning()) {
            getCore().stopLoop();
        }
        getCore().startLoop(configJson, 0);
    }

    // ---- Config building ----

    @Nullable
    public static String buildConfig(@NotNull List<String> links, boolean resolveHostsToIps) {
        try {
            // An empty list yields null instead of a config with no "proxy" outbound, which every
            // routing rule below that sends traffic to a server refers to.
            if (links.isEmpty()) {
                Log2.log("No server");
                return null;
            }

            // Per-server outbounds, tagged "proxy" plus "backup-N" for the failover picker.
            JSONArray outbounds = new JSONArray();
            int index = 0;
            for (String link : links) {
                // The first link becomes "proxy", and later ones are numbered from 1. For example,
                // three links give proxy, backup-1 and backup-2.
                String tag = (index == 0) ? "proxy" : ("backup-" + index);
                outbounds.put(ErrorMapper.toOutbound(link, tag));
                index++;
            }
            // Appended after the servers, so server outbounds keep positions 0 to n-1.
            outbounds.put(new JSONObject().put("tag", "direct").put("protocol", "freedom"));
            outbounds.put(new JSONObject().put("tag", "block").put("protocol", "blackhole"));

            // Addresses routed to the "direct" outbound by the routing rules below.
            JSONArray defaultDirectRules = new JSONArray(xz.N(new String[]{"", "", "",
                    "", "", "", "", "",
                    "::1/128", "", ""}));

            // DNS: optionally resolve outbound server hostnames to IPs and pass them as static
            //      hosts, so Xray does not have to resolve them itself.
            JSONObject dnsServers = new JSONObject()
                    .put("servers", new JSONArray(xz.N(new String[]{"1.1.1.1", "8.8.8.8"})));
            // This pass also visits the direct and block entries, but they have no settings and
            // are skipped.
            if (resolveHostsToIps) {
                JSONObject hostsMap = new JSONObject();
                for (int i = 0; i < outbounds.length(); i++) {
                    JSONObject main = outbounds.getJSONObject(i);
                    JSONObject settings = main.optJSONObject("settings");
                    if (settings == null) continue;
                    // The server list sits under vnext or, failing that, under servers; only its
                    // first entry is examined.
                    JSONArray arr = settings.optJSONArray("vnext");
                    if (arr == null) {
                        arr = settings.optJSONArray("servers");
                    }
                    if (arr == null) continue;
                    JSONObject server = arr.optJSONObject(0);
                    if (server == null) continue;

                    final String address = server.optString("address");
                    if (address.length() == 0 || wg3.e0(address, ':')) continue;
                    boolean alreadyIp = true;
                    // Any other character marks a hostname; vpn.example.org fails at 'v'.
                    for (int idx = 0; idx < address.length(); idx++) {
                        char c = address.charAt(idx);
                        if (!Character.isDigit(c) && c != '.') {
                            alreadyIp = false;
                            break;
                        }
                    }
                    if (alreadyIp) continue;

                    // A hostname shared by several outbounds reuses the array already in hostsMap
                    // and is not looked up again.
                    JSONArray ips = hostsMap.optJSONArray(address);
                    if (ips == null) {
                        Object lookupResult;
                        try {
                            // The lookup runs on the shared executor and is abandoned after 5
                            // seconds. A timeout, interruption or lookup exception becomes an
                            // ErrorResult.
                            Future f = executor.submit(new of0(address, (byte) 6));
                            lookupResult = (List) f.get(5L, TimeUnit.SECONDS);
                        } catch (Throwable t) {
                            lookupResult = new ErrorResult(t);
                        }
                        // An ErrorResult, a null result or an empty list all leave ips null, so
                        // that host falls back to Xray's own resolution.
                        List v = (List) ((lookupResult instanceof ErrorResult) ? null : lookupResult);
                        if (v == null || v.isEmpty()) {
                            v = null;
                        }
                        if (v != null) {
                            ips = new JSONArray(v);
                        }
                    }
                    if (ips == null) {
                        Log.w("GhostVpn", "Could not resolve " + address + "; Xray will resolve it itself");
                        continue;
                    }
                    Log.i("GhostVpn", "Resolved " + address + " -> " + ips.length() + " address(es)");
                    hostsMap.put(address, ips);

                    // Only outbounds whose host resolved get sockopt settings. Missing
                    // streamSettings and sockopt objects are created, and existing keys in them
                    // are kept.
                    JSONObject stream = main.optJSONObject("streamSettings");
                    if (stream == null) {
                        stream = new JSONObject();
                        main.put("streamSettings", stream);
                    }
                    JSONObject sockopt = stream.optJSONObject("sockopt");
                    if (sockopt == null) {
                        sockopt = new JSONObject();
                        stream.put("sockopt", sockopt);
                    }
                    // UseIP has the outbound resolve its server name through Xray's built-in DNS,
                    // which can answer from the static hosts gathered here. happyEyeballs tries up
                    // to 4 addresses without preferring IPv6.
                    sockopt.put("domainStrategy", "UseIP");
                    sockopt.put("happyEyeballs", new JSONObject()
                            .put("prioritizeIPv6", false)
                            .put("maxConcurrentTry", 4)
                            .put("", 250)
                            .put("interleave", 2));
                }
                // The hosts key is added only when at least one name resolved. If every lookup
                // failed, the DNS block keeps just the two servers.
                if (hostsMap.length() > 0) {
                    dnsServers.put("hosts", hostsMap);
                }
            } else {
                dnsServers.put("queryStrategy", "");
            }

            // Warnings only, with access logging turned off.
            JSONObject log = new JSONObject()
                    .put("loglevel", "warning")
                    .put("access", "none");

            JSONObject config = new JSONObject()
                    .put("log", log)
                    .put("dns", dnsServers)
                    .put("inbounds", new JSONArray()
                            .put(new JSONObject()
                                    .put("tag", "probe-dns")
                                    .put("listen", "")
                                    .put("port", 10853)
                                    .put("protocol", "dokodemo-door")
                                    .put("settings", new JSONObject()
                                            .put("address", "1.1.1.1")
                                            .put("port", 53)
                                            .put("network", "udp")))
                            .put(new JSONObject()
                                    .put("tag", "socks-in")
                                    .put("listen", "")
                                    .put("port", 10808)
                                    .put("protocol", "socks")
                                    .put("settings", new JSONObject().put("auth", "noauth").put("udp", true))
                                    .put("sniffing", new JSONObject()
                                            .put("enabled", true)
                                            .put("destOverride", new JSONArray(xz.N(
                                                    new String[]{"http", "tls", "quic"})))
                                            .put("routeOnly", true))))
                    .put("outbounds", outbounds)
                    .put("routing", new JSONObject()
                            .put("domainStrategy", "")
                            .put("rules", new JSONArray()
                                    .put(new JSONObject()
                                            .put("type", "field")
                                            .put("inboundTag", new JSONArray(xz.M("probe-dns")))
                                            .put("outboundTag", "proxy"))
                                    .put(new JSONObject()
                                            .put("type", "field")
                                            .put("", defaultDirectRules)
                                            .put("outboundTag", "direct"))
                                    .put(new JSONObject()
                                            .put("type", "field")
                                            .put("network", "tcp,udp")
                                            .put("outboundTag", "proxy"))));

            return config.toString();
        } catch (Throwable t) {
            // Any failure, including a checked JSONException from the puts, reaches the caller
            // unchanged rather than as null.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable, checked JSON exceptions included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Cached pool used for the hostname lookups, with threads made by the bn factory; idle threads
     * are dropped after 60 seconds.
     */
    public static final ExecutorService executor =
            Executors.newCachedThreadPool(
                    new bn((byte) 1));
}

/*
 * Parses a share link by its scheme and builds one Xray outbound as JSON. VMess goes through
 * vmess, which decodes the Base64 JSON body into the same query-map shape the other schemes get.
 * The other schemes go through ShareLink, which splits out userinfo, host, port and query. Both
 * paths build the server entry and pass the query map to stream for streamSettings. Checks the
 * code makes itself, and JSONException, surface as IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Turns a V2Ray share link into the Xray outbound that XrayCoreManager puts in its config. */
public final class ErrorMapper {

    /**
     * The class has only static methods, so no instances are made.
     */
    private ErrorMapper() {
    }

    /**
     * vless://, vmess:// (Base64 JSON), trojan://, ss:// (Base64 method:password), hysteria2:// and hy2:// links
     * become an outbound with the given tag. The server sits in settings.vnext[0] (VLESS, VMess) or
     * settings.servers[0] (Trojan, Shadowsocks); Hysteria 2 has it in settings itself, as Xray wants. The
     * transport comes from the link's query (type, security, sni, fp, alpn, path, host, serviceName ...).
     * Any other scheme, or a link without host or port, throws IllegalArgumentException.
     */
    public static JSONObject toOutbound(String link, String tag) {
        // JSONException from any builder step is rethrown at the bottom as
        // IllegalArgumentException, with the cause kept.
        try {
            String trimmed = link.trim();
            int schemeEnd = trimmed.indexOf("://");
            String scheme = schemeEnd > 0 ? trimmed.substring(0, schemeEnd).toLowerCase(Locale.ROOT) : "";
            if (!scheme.equals("vmess") && !scheme.equals("vless") && !scheme.equals("trojan")
                    && !scheme.equals("ss") && !scheme.equals("hysteria2") && !scheme.equals("hy2")) {
                throw new IllegalArgumentException("Unsupported link scheme: " + scheme);
            }
            String rest = trimmed.substring(schemeEnd + 3);
            if (scheme.equals("vmess")) {
                return vmess(rest, tag);
            }
            // Hysteria 2 links may leave out the port, and ShareLink then uses 443; all other
            // schemes must give one.
            ShareLink parsed = new ShareLink(rest, !scheme.equals("hysteria2") && !scheme.equals("hy2"));
            JSONObject outbound = new JSONObject().put("tag", tag);
            switch (scheme) {
                case "vless": {
                    // The user id is the decoded userinfo. encryption defaults to none, and flow
                    // is added only when the link gives a non-empty one.
                    JSONObject user = new JSONObject()
                            .put("id", parsed.userInfo)
                            .put("encryption", parsed.param("encryption", "none"));
                    if (!parsed.param("flow", "").isEmpty()) {
                        user.put("flow", parsed.param("flow", ""));
                    }
                    // VLESS defaults security to none, while Trojan below defaults it to tls.
                    outbound.put("protocol", "vless")
                            .put("settings", new JSONObject().put("vnext", new JSONArray().put(
                                    server(parsed).put("users", new JSONArray().put(user)))))
                            .put("streamSettings", stream(parsed.query, "none"));
                    break;
                }
                case "trojan":
                    outbound.put("protocol", "trojan")
                            .put("settings", new JSONObject().put("servers", new JSONArray().put(
                                    server(parsed).put("password", parsed.userInfo))))
                            .put("streamSettings", stream(parsed.query, "tls"));
                    break;
                case "ss": {
                    // Shadowsocks userinfo may be plain "method:password" or its Base64 form; a
                    // colon means the plain form is used as is, and otherwise it is decoded first.
                    String credentials = parsed.userInfo.indexOf(':') >= 0
                            ? parsed.userInfo : new String(base64(parsed.userInfo), StandardCharsets.UTF_8);
                    int colon = credentials.indexOf(':');
                    // colon <= 0 also rejects an empty method, such as ":pw".
                    if (colon <= 0) {
                        throw new IllegalArgumentException("ss link without method:password");
                    }
                    // Shadowsocks always gets plain tcp streamSettings, so the type and security
                    // parameters of the link are ignored.
                    outbound.put("protocol", "shadowsocks")
                            .put("settings", new JSONObject().put("servers", new JSONArray().put(server(parsed)
                                    .put("method", credentials.substring(0, colon))
                                    .put("password", credentials.substring(colon + 1)))))
                            .put("streamSettings", new JSONObject().put("network", "tcp"));
                    break;
                }
                default: {
                    // serverName falls back to the host when sni is missing or empty, and alpn is
                    // fixed to h3.
                    JSONObject tls = new JSONObject()
                            .put("serverName", parsed.param("sni", parsed.host))
                            .put("alpn", new JSONArray().put("h3"));
                    // Only insecure=1 turns on allowInsecure; any other value, or no value, leaves
                    // it out.
                    if (parsed.param("insecure", "0").equals("1")) {
                        tls.put("allowInsecure", true);
                    }
                    // Address and port sit directly in settings, and the decoded userinfo becomes
                    // auth in hysteriaSettings.
                    outbound.put("protocol", "hysteria")
                            .put("settings", new JSONObject()
                                    .put("version", 2)
                                    .put("address", parsed.host)
                                    .put("port", parsed.port))
                            .put("streamSettings", new JSONObject()
                                    .put("network", "hysteria")
                                    .put("hysteriaSettings", new JSONObject()
                                            .put("version", 2)
                                            .put("auth", parsed.userInfo))
                                    .put("security", "tls")
                                    .put("tlsSettings", tls));
                    break;
                }
            }
            return outbound;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad link: " + e.getMessage(), e);
        }
    }

    /** vmess://Base64 of {add, port, id, aid, scy, net, type, host, path, tls, sni, alpn, fp}. */
    private static JSONObject vmess(String encoded, String tag) throws JSONException {
        // A "#name" fragment after the Base64 body is cut off before decoding.
        int fragment = encoded.indexOf('#');
        JSONObject json = new JSONObject(new String(
                base64(fragment >= 0 ? encoded.substring(0, fragment) : encoded), StandardCharsets.UTF_8));
        String address = json.optString("add");
        // optString renders both a JSON number and a string as text, so either form of port works.
        // A missing port becomes "0" and fails the range check below.
        int port = Integer.parseInt(json.optString("port", "0").trim());
        if (address.isEmpty() || port <= 0 || port > 65535) {
            throw new IllegalArgumentException("vmess link without address or port");
        }
        // The VMess fields are mapped onto the keys that stream reads, so net becomes type and tls
        // becomes security, and every scheme shares one streamSettings builder.
        Map<String, String> query = new LinkedHashMap<>();
        String network = json.optString("net", "tcp");
        query.put("type", network);
        query.put("security", json.optString("tls"));
        query.put("sni", json.optString("sni"));
        query.put("fp", json.optString("fp"));
        query.put("alpn", json.optString("alpn"));
        query.put("host", json.optString("host"));
        query.put("path", json.optString("path"));
        // For grpc the VMess path holds the service name. Otherwise its type field is the tcp
        // header type, so type http yields an HTTP header block in stream.
        query.put(network.equals("grpc") ? "serviceName" : "headerType",
                network.equals("grpc") ? json.optString("path") : json.optString("type"));
        String alterId = json.optString("aid").trim();
        String cipher = json.optString("scy");
        // An empty aid gives alterId 0, and an empty scy gives security auto.
        JSONObject user = new JSONObject()
                .put("id", json.optString("id"))
                .put("alterId", alterId.isEmpty() ? 0 : Integer.parseInt(alterId))
                .put("security", cipher.isEmpty() ? "auto" : cipher);
        return new JSONObject()
                .put("tag", tag)
                .put("protocol", "vmess")
                .put("settings", new JSONObject().put("vnext", new JSONArray().put(new JSONObject()
                        .put("address", address)
                        .put("port", port)
                        .put("users", new JSONArray().put(user)))))
                .put("streamSettings", stream(query, "none"));
    }

    /**
     * Only address and port are set; callers add users, password or method to the returned object.
     */
    private static JSONObject server(ShareLink link) throws JSONException {
        return new JSONObject().put("address", link.host).put("port", link.port);
    }

    /** streamSettings from the link's parameters; security falls back to defaultSecurity when absent or empty. */
    private static JSONObject stream(Map<String, String> query, String defaultSecurity) throws JSONException {
        // value treats empty strings as absent, so "type=" gives tcp and "security=" gives
        // defaultSecurity.
        String network = value(query, "type", "tcp");
        String security = value(query, "security", defaultSecurity);
        JSONObject stream = new JSONObject().put("network", network).put("security", security);
        String path = value(query, "path", "");
        String host = value(query, "host", "");
        switch (network) {
            case "ws":
            case "httpupgrade":
            case "xhttp":
            case "splithttp": {
                JSONObject settings = new JSONObject();
                if (!path.isEmpty()) {
                    settings.put("path", path);
                }
                if (!host.isEmpty()) {
                    settings.put("host", host);
                }
                if (!value(query, "mode", "").isEmpty()) {
                    settings.put("mode", value(query, "mode", ""));
                }
                // splithttp is written as xhttpSettings, while ws becomes wsSettings and so on;
                // mode is copied for all four of these networks.
                stream.put((network.equals("splithttp") ? "xhttp" : network) + "Settings", settings);
                break;
            }
            case "grpc":
                // multiMode is true only when mode is exactly "multi".
                stream.put("grpcSettings", new JSONObject()
                        .put("serviceName", value(query, "serviceName", ""))
                        .put("multiMode", value(query, "mode", "").equals("multi")));
                break;
            case "tcp":
            case "raw":
                // Only a headerType of http adds a header block. Its path defaults to "/", and
                // Host is added only when the host parameter is set.
                if (value(query, "headerType", "none").equals("http")) {
                    JSONObject request = new JSONObject()
                            .put("path", new JSONArray().put(path.isEmpty() ? "/" : path));
                    if (!host.isEmpty()) {
                        request.put("headers", new JSONObject().put("Host", new JSONArray().put(host)));
                    }
                    stream.put(network + "Settings", new JSONObject().put("header",
                            new JSONObject().put("type", "http").put("request", request)));
                }
                break;
            default:
                break;
        }
        // sni falls back to the host parameter, so a link with host but no sni still gets a
        // serverName.
        String sni = value(query, "sni", host);
        String fingerprint = value(query, "fp", "");
        if (security.equals("tls")) {
            JSONObject tls = new JSONObject();
            if (!sni.isEmpty()) {
                tls.put("serverName", sni);
            }
            if (!fingerprint.isEmpty()) {
                tls.put("fingerprint", fingerprint);
            }
            String alpn = value(query, "alpn", "");
            if (!alpn.isEmpty()) {
                // alpn is comma-separated, so "h2,http/1.1" becomes ["h2","http/1.1"]; spaces
                // around the commas are kept.
                tls.put("alpn", new JSONArray(alpn.split(",")));
            }
            if (value(query, "allowInsecure", "0").equals("1")) {
                tls.put("allowInsecure", true);
            }
            stream.put("tlsSettings", tls);
        } else if (security.equals("reality")) {
            stream.put("realitySettings", new JSONObject()
                    .put("serverName", sni)
                    .put("fingerprint", fingerprint.isEmpty() ? "chrome" : fingerprint)
                    .put("publicKey", value(query, "pbk", ""))
                    .put("shortId", value(query, "sid", ""))
                    .put("spiderX", value(query, "spx", "")));
        }
        return stream;
    }

    private static String value(Map<String, String> query, String key, String fallback) {
        String value = query.get(key);
        // Returns fallback for a value that is missing or empty.
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** Standard or URL-safe Base64, with or without padding. */
    private static byte[] base64(String text) {
        // '-' and '_' become '+' and '/', whitespace is removed, and '=' is appended until the
        // length divides by four, so "ab-c_d" becomes "ab+c/d==".
        String normalized = text.trim().replace('-', '+').replace('_', '/').replaceAll("\\s", "");
        while (normalized.length() % 4 != 0) {
            normalized += "=";
        }
        return Base64.decode(normalized, Base64.DEFAULT);
    }

    /** The parts of scheme://userinfo@host:port[/path][?query][#name]; percent-escapes decoded, '+' kept. */
    private static final class ShareLink {
        /**
         * userInfo is empty when the authority has no '@'.
         */
        final String userInfo;
        final String host;
        final int port;
        final Map<String, String> query = new LinkedHashMap<>();

        /**
         * The fragment is dropped first, then the query, then any path, so a '?' or '/' inside the
         * name cannot shift the later cuts.
         */
        ShareLink(String rest, boolean portRequired) {
            int fragment = rest.indexOf('#');
            if (fragment >= 0) {
                rest = rest.substring(0, fragment);
            }
            int question = rest.indexOf('?');
            if (question >= 0) {
                for (String pair : rest.substring(question + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    // Pairs without '=' or with an empty key are skipped, and a repeated key keeps
                    // its last value.
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
                rest = rest.substring(0, question);
            }
            int slash = rest.indexOf('/');
            String authority = slash >= 0 ? rest.substring(0, slash) : rest;
            // lastIndexOf means everything before the last '@' counts as userinfo, even when it
            // contains '@' itself.
            int at = authority.lastIndexOf('@');
            userInfo = at >= 0 ? decode(authority.substring(0, at)) : "";
            String hostPort = authority.substring(at + 1);
            String portText;
            // A bracketed IPv6 host such as "[::1]:8443" gives host "::1" and port 8443, so the
            // colons inside the brackets never split off the port.
            if (hostPort.startsWith("[")) {
                int close = hostPort.indexOf(']');
                host = hostPort.substring(1, close);
                portText = hostPort.substring(close + 1).startsWith(":") ? hostPort.substring(close + 2) : "";
            } else {
                // Otherwise the last colon splits host and port, so "host:443" gives "host" and
                // 443.
                int colon = hostPort.lastIndexOf(':');
                host = colon >= 0 ? hostPort.substring(0, colon) : hostPort;
                portText = colon >= 0 ? hostPort.substring(colon + 1) : "";
            }
            if (portText.isEmpty() && !portRequired) {
                portText = "443";
            }
            // The port text must be one to five digits, or it becomes -1. That value, 0, or
            // anything above 65535 such as "70000" is rejected below.
            port = portText.matches("\\d{1,5}") ? Integer.parseInt(portText) : -1;
            if (host.isEmpty() || port <= 0 || port > 65535) {
                throw new IllegalArgumentException("Link without host or port");
            }
        }

        String param(String key, String fallback) {
            return value(query, key, fallback);
        }

        private static String decode(String text) {
            try {
                // '+' is escaped to %2B first, because URLDecoder would turn it into a space; this
                // keeps '+' in Base64 userinfo.
                return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                throw new IllegalStateException(e);
            }
        }
    }
}

package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the GreenNet Classic app's own backend, which cannot be had. A small HTTP server on 127.0.0.1 that
 * answers the paths the Classic code calls (base URL + "/access/...", "/config/...", "/servers/...", "/users/...",
 * "/token/...", "/logs/push", "/static/flags/cc.png", and the premium panel pages) from data of its own: a few server
 * groups, their servers, a connection profile per server (OpenVPN text or an Xray config, all pointing at 127.0.0.1),
 * a config object, two announcements and an IP answer. Token, trial and licence checks always refuse; device
 * registration and access tokens are issued (they are not a licence). Connection profiles and best configs are
 * AES/CBC/PKCS5 encrypted with the key of the native-library stand-in (natives.EagfLibrary.k()) and a fresh IV that
 * travels beside the payload, as the callers decrypt them. Every request is recorded for callers to inspect.
 * It also answers the GreenNet (Compose) program: its remote config form, the V2R multi-configs of a group as share
 * links, event batches (gzip bodies are decoded before they are recorded), licence and purchase calls (always
 * refused / nothing bought), device removal, and the speed-test and geo hosts (/cdn-cgi/trace, /__down, /__up) a
 * setting points at it. The two programs are told apart by what they send: GreenNet sends appVersion 200 (Classic
 * 187), and its later requests carry an access token issued to such a request.
 */
public final class BackendStandIn {

    /** One request as it reached the server. */
    public record Received(String method, String path, String authorization, String body) {
    }

    private record Group(int id, String name, String image, int access, int status) {
    }

    private record Server(String name, String protocols, int port, int... groups) {
    }

    // serviceAccessType: 0 free, 1 premium, 4 V2Ray free, 5 V2Ray premium; groupStatus: 0 unavailable, 1 ready, 2 full
    private static final List<Group> GROUPS = List.of(
            new Group(1, "Optimized", "optimized", 0, 1),
            new Group(2, "Optimized Premium", "optimized", 1, 1),
            new Group(10, "Germany, Frankfurt", "de", 0, 1),
            new Group(11, "Netherlands, Amsterdam", "nl", 0, 1),
            new Group(12, "United States, New York", "us", 1, 1),
            new Group(13, "Japan, Tokyo", "jp", 1, 2),
            new Group(14, "Canada, Toronto", "ca", 1, 0),
            new Group(20, "Optimized", "optimized", 4, 1),
            new Group(21, "Optimized Premium", "optimized", 5, 1),
            new Group(22, "Finland, Helsinki", "fi", 4, 1),
            new Group(23, "United Kingdom, London", "gb", 5, 1));

    private static final List<Server> SERVERS = List.of(
            new Server("de-fra-1", "UDP,TCP", 1194, 1, 2, 10),
            new Server("de-fra-2", "UDP,TCP", 1195, 1, 2, 10),
            new Server("nl-ams-1", "UDP,TCP", 1196, 1, 2, 11),
            new Server("us-nyc-1", "UDP,TCP", 1197, 2, 12),
            new Server("jp-tyo-1", "UDP,TCP", 1198, 2, 13),
            new Server("ca-tor-1", "UDP,TCP", 1199, 14),
            new Server("fi-hel-v1", "V2R", 10443, 20, 21, 22),
            new Server("fi-hel-v2", "V2R", 10444, 20, 21, 22),
            new Server("gb-lon-v1", "V2R", 10445, 21, 23));

    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final List<Received> RECEIVED = new CopyOnWriteArrayList<>();
    private static final Map<String, String> DEVICE_TOKENS = new ConcurrentHashMap<>();
    /** Access tokens issued, each with whether it went to the GreenNet program. */
    private static final Map<String, Boolean> ACCESS_TOKENS = new ConcurrentHashMap<>();
    /** Access tokens issued to a premium user (serviceType 1). */
    private static final Set<String> PREMIUM_TOKENS = ConcurrentHashMap.newKeySet();
    private static HttpServer server;
    /** App versions the config marks as blocked (comma separated), as its operator sets them. */
    public static volatile String blockedVersions = "";
    /** The lowest versionCode GreenNet's config accepts; above the app's 200 it demands an update. */
    public static volatile int minVersionCode = 0;
    /** A dialog GreenNet's config asks the app to show once started; none while the title is empty. */
    public static volatile String dialogTitle = "";
    public static volatile String dialogDesc = "";
    private static String baseUrl;
    private static String announcesStamp;

    private BackendStandIn() {
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 = any free port), dropping an earlier one and what it recorded. Returns
     * the base URL without a trailing slash ("http://127.0.0.1:PORT"): callers append "/servers/getgroups" etc.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        RECEIVED.clear();
        DEVICE_TOKENS.clear();
        ACCESS_TOKENS.clear();
        PREMIUM_TOKENS.clear();
        announcesStamp = null;
        blockedVersions = "";
        minVersionCode = 0;
        dialogTitle = "";
        dialogDesc = "";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendStandIn::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** What reached the server since start, in order. */
    public static List<Received> requests() {
        return new ArrayList<>(RECEIVED);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // an upload (speed test) is read and dropped; gzip bodies are recorded decoded
            String body = path.equals("/__up") ? discard(ex.getRequestBody()) : body(ex);
            String query = ex.getRequestURI().getQuery();
            RECEIVED.add(new Received(ex.getRequestMethod(), query == null ? path : path + "?" + query,
                    ex.getRequestHeaders().getFirst("Authorization"), body));
            JsonObject req = parse(body);

            if (path.startsWith("/static/flags/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", flag(path.substring(14, path.length() - 4)));
                return;
            }
            switch (path) {
                case "/access/registerdevice" -> {
                    // the same device (deviceId) keeps its device token
                    String device = text(req, "deviceId");
                    String token = DEVICE_TOKENS.computeIfAbsent(device, d -> "dt-" + UUID.randomUUID());
                    json(ex, 200, ok(tokenObject(token)));
                }
                case "/access/getaccessbydevicetoken" -> {
                    if (text(req, "deviceToken").isEmpty()) {
                        json(ex, 200, message("device token is missing"));
                    } else if (!DEVICE_TOKENS.containsValue(text(req, "deviceToken"))) {
                        json(ex, 200, message("device token is not valid"));
                    } else {
                        String token = "at-" + UUID.randomUUID();
                        ACCESS_TOKENS.put(token, greenNet(ex, req));
                        if (number(req, "serviceType") == 1) {
                            PREMIUM_TOKENS.add(token);
                        }
                        json(ex, 200, ok(tokenObject(token)));
                    }
                }
                case "/access/deletedevice" -> {
                    DEVICE_TOKENS.remove(text(req, "deviceId"));
                    JsonObject d = new JsonObject();
                    d.addProperty("deleted", true);
                    json(ex, 200, ok(d));
                }
                // Classic reads "d" with getString and parses it again: it goes as a JSON-encoded string;
                // GreenNet reads "d" as an object
                case "/config/get" -> json(ex, 200, greenNet(ex, req) ? ok(greenNetConfig()) : ok(GSON.toJson(config())));
                case "/config/announces" -> json(ex, 200, announces(greenNet(ex, req)));
                // Classic asks with GET, GreenNet with POST
                case "/servers/getgroups" -> json(ex, 200,
                        ok(ex.getRequestMethod().equals("POST") || greenNet(ex, req) ? greenNetGroups() : groups()));
                case "/servers/getmulticonfigs" -> {
                    long groupId = number(req, "groupId");
                    if (groupId != 0 && GROUPS.stream().noneMatch(g -> g.id() == groupId)) {
                        json(ex, 404, message("no such group"));
                    } else {
                        int wanted = req.has("serversLen") ? req.get("serversLen").getAsInt() : 5;
                        JsonArray entries = new JsonArray();
                        for (Server s : serversFor(ex, req, wanted)) {
                            JsonObject e = new JsonObject();
                            e.addProperty("serverName", s.name());
                            e.addProperty("config", String.join("\\n", bestConfig(s)));
                            entries.add(e);
                        }
                        // [{serverName, config}], the config's lines joined by a written \n as the caller splits it
                        json(ex, 200, ok(encrypted(GSON.toJson(entries))));
                    }
                }
                case "/servers/getserversingroup" -> {
                    JsonArray names = new JsonArray();
                    for (Server s : serversFor(ex, req, Integer.MAX_VALUE)) {
                        names.add(s.name());
                    }
                    json(ex, 200, ok(names));
                }
                case "/servers/getconnectionprofile" -> {
                    Server s = server(text(req, "serverName"));
                    String protocol = text(req, "serverProtocol");
                    if (s == null || !List.of(s.protocols().split(",")).contains(protocol)) {
                        json(ex, 200, message("no such server for " + protocol));
                    } else {
                        json(ex, 200, ok(encrypted(String.join("\\n", profile(s, protocol)))));
                    }
                }
                case "/servers/getbestconfigs" -> {
                    int wanted = req.has("serversLen") ? req.get("serversLen").getAsInt() : 20;
                    List<String> entries = new ArrayList<>();
                    for (Server s : serversFor(ex, req, wanted)) {
                        entries.add(String.join("\\n", bestConfig(s)));
                    }
                    // a JSON array of profile texts, line breaks written as \n, as ServerPinger splits it
                    json(ex, 200, ok(encrypted(entries.isEmpty() ? "" : "[\"" + String.join("\",\"", entries) + "\"]")));
                }
                case "/users/checktest" -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("ok", "false");
                    json(ex, 200, ok(d));
                }
                case "/users/myip" -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                    d.addProperty("country", "Germany");
                    d.addProperty("city", "Frankfurt");
                    d.addProperty("countryCode", "DE");
                    json(ex, 200, ok(d));
                }
                case "/token/validate", "/token/gvalidate" -> json(ex, 498, message("token is not valid"));
                case "/logs/push" -> {
                    // GreenNet's events (eventAppVersion 200) need an access token of this stand-in
                    if (greenNet(ex, req) && !ACCESS_TOKENS.containsKey(bearer(ex))) {
                        json(ex, 401, message("token is not valid"));
                    } else {
                        json(ex, 200, message("ok"));
                    }
                }
                case "/logs/push/batch" -> {
                    if (!ACCESS_TOKENS.containsKey(bearer(ex))) {
                        json(ex, 401, message("token is not valid"));
                    } else if (!req.has("events") || !req.get("events").isJsonArray()) {
                        json(ex, 400, message("events are missing"));
                    } else {
                        json(ex, 200, message("ok"));
                    }
                }
                case "/license/activate", "/license/check" -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("valid", false);
                    d.addProperty("error", "invalid_token");
                    json(ex, 200, ok(d));
                }
                case "/purchase/verify" -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("accepted", false);
                    json(ex, 200, ok(d));
                }
                case "/purchase/restore" -> {
                    JsonObject d = new JsonObject();
                    d.add("purchases", new JsonArray());
                    json(ex, 200, ok(d));
                }
                case "/cdn-cgi/trace" -> send(ex, 200, "text/plain; charset=utf-8", trace(ex));
                case "/__down" -> down(ex, query);
                case "/__up" -> send(ex, 200, "text/plain; charset=utf-8", new byte[0]);
                case "/panel/index.php" -> send(ex, 200, "text/html; charset=utf-8",
                        page("GreenNet panel", "No plans are sold here."));
                case "/panel/user.php" -> send(ex, 200, "text/html; charset=utf-8",
                        page("GreenNet panel", "No licence is known for this code."));
                default -> {
                    if ("ping".equals(text(req, "cmd"))) {
                        json(ex, 200, message("pong"));
                    } else {
                        json(ex, 404, message("not found"));
                    }
                }
            }
        } catch (RuntimeException e) {
            json(ex, 500, message(e.toString()));
        } finally {
            ex.close();
        }
    }

    private static JsonObject config() {
        JsonObject c = new JsonObject();
        c.addProperty("mActive", false);
        c.addProperty("mId", "");
        c.addProperty("beforeActMethod", false);
        c.addProperty("firstInt", "");
        c.addProperty("secondInt", "");
        c.addProperty("firstNat", "");
        c.addProperty("secondNat", "");
        c.addProperty("dontFirstInt", true);
        c.addProperty("dontFirstNat", true);
        c.addProperty("dontAAO", true);
        c.addProperty("alwaysOfferPlans", false);
        c.addProperty("avoidSp", false);
        c.addProperty("port", "ghost_oudp");
        c.addProperty("vblocks", blockedVersions);
        JsonObject prots = new JsonObject();
        prots.add("ghost_v2ray", new JsonArray());
        prots.add("ghost_oudp", new JsonArray());
        prots.add("ghost_otcp", new JsonArray());
        c.add("protsForCountries", prots);
        c.addProperty("allowUpdateAnnouncements", true);
        c.addProperty("beforeActTimeout", 10);
        c.addProperty("afterActTimeout", 10);
        c.addProperty("afterActTimerTimeout", 8);
        c.addProperty("liset", false);
        c.addProperty("livar", 0);
        c.addProperty("http1", false);
        c.addProperty("cert", false);
        c.addProperty("npool", false);
        c.addProperty("exceps", "");
        c.addProperty("pubId", "");
        c.addProperty("setProxyForVPN", false);
        c.addProperty("isStuckTimerEnabled", false);
        c.addProperty("stuckTimerDuration", 60);
        c.addProperty("useXrayChooser", false);
        c.addProperty("timeMultiplierPerConfig", 5000);
        c.addProperty("checkTimes", 3);
        c.addProperty("firstCheckTime", 1);
        c.addProperty("eachRoundWaitingTime", 60000);
        c.addProperty("irLandingPage_v171", "");
        c.addProperty("showStuckDialog", false);
        c.addProperty("premiumPanel", baseUrl + "/");
        c.addProperty("filock", false);
        c.addProperty("p_test_expire_days_v170", 3);
        c.addProperty("can_set_smart", false);
        return c;
    }

    private static JsonArray groups() {
        JsonArray all = new JsonArray();
        for (Group g : GROUPS) {
            JsonObject o = new JsonObject();
            o.addProperty("groupId", String.valueOf(g.id()));
            o.addProperty("groupName", g.name());
            o.addProperty("image", g.image());
            o.addProperty("serviceAccessType", g.access());
            o.addProperty("groupStatus", g.status());
            all.add(o);
        }
        return all;
    }

    /** GreenNet's config: ads off, an optional dialog, an update demanded when minVersionCode passes 200. */
    private static JsonObject greenNetConfig() {
        JsonObject c = new JsonObject();
        c.addProperty("mActive", false);
        c.addProperty("showDialog", dialogTitle.isEmpty() ? "false" : "true");
        c.addProperty("dialogTitle", dialogTitle);
        c.addProperty("dialogDesc", dialogDesc);
        c.addProperty("forceUpdate", minVersionCode > 200);
        c.addProperty("minVersionCode", minVersionCode);
        c.addProperty("allowUpdateAnnouncements", true);
        return c;
    }

    /** The groups with "count", the number of their V2R servers (GreenNet drops groups whose count is "0"). */
    private static JsonArray greenNetGroups() {
        JsonArray all = groups();
        for (JsonElement e : all) {
            int id = e.getAsJsonObject().get("groupId").getAsInt();
            long count = SERVERS.stream().filter(s -> s.protocols().contains("V2R")
                    && Arrays.stream(s.groups()).anyMatch(g -> g == id)).count();
            e.getAsJsonObject().addProperty("count", String.valueOf(count));
        }
        return all;
    }

    /**
     * Servers of the requested group that speak the requested protocol, minus the excluded names. Group 0, the
     * default group, picks from the groups the caller's access allows: all for a premium access token, else the free.
     */
    private static List<Server> serversFor(HttpExchange ex, JsonObject req, int limit) {
        int groupId = req.has("groupId") ? req.get("groupId").getAsInt() : -1;
        boolean premium = PREMIUM_TOKENS.contains(bearer(ex));
        String protocol = text(req, "serverProtocol");
        Set<String> excluded = new HashSet<>();
        if (req.has("excludedServers") && req.get("excludedServers").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("excludedServers")) {
                excluded.add(e.getAsString());
            }
        }
        List<Server> found = new ArrayList<>();
        for (Server s : SERVERS) {
            boolean inGroup = false;
            for (int g : s.groups()) {
                inGroup |= g == groupId || groupId == 0 && (premium || free(g));
            }
            if (inGroup && List.of(s.protocols().split(",")).contains(protocol) && !excluded.contains(s.name())
                    && found.size() < limit) {
                found.add(s);
            }
        }
        return found;
    }

    /** Whether the group is free (access 0, or 4 for V2Ray). */
    private static boolean free(int groupId) {
        return GROUPS.stream().anyMatch(g -> g.id() == groupId && g.access() % 2 == 0);
    }

    private static Server server(String name) {
        for (Server s : SERVERS) {
            if (s.name().equals(name)) {
                return s;
            }
        }
        return null;
    }

    /** The V2R servers of this stand-in are reached at its own listener, so that an engine can connect to them. */
    private static int v2rayPort() {
        return server.getAddress().getPort();
    }

    /** OpenVPN text for UDP/TCP; for V2R four lines, the third "port N", the fourth an Xray JSON config. */
    private static List<String> profile(Server s, String protocol) {
        if (protocol.equals("V2R")) {
            String xray = "{\"remarks\":\"" + s.name() + "\",\"log\":{\"loglevel\":\"warning\"},"
                    + "\"inbounds\":[{\"tag\":\"socks\",\"listen\":\"127.0.0.1\",\"port\":10808,\"protocol\":\"socks\","
                    + "\"settings\":{\"udp\":true}}],"
                    + "\"outbounds\":[{\"tag\":\"proxy\",\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":"
                    + "\"127.0.0.1\",\"port\":" + v2rayPort() + ",\"users\":[{\"id\":\"" + uuid(s) + "\",\"encryption\":"
                    + "\"none\"}]}]},\"streamSettings\":{\"network\":\"tcp\",\"security\":\"none\"}},"
                    + "{\"tag\":\"direct\",\"protocol\":\"freedom\"}]}";
            return List.of("# " + s.name() + " V2R (backend stand-in)", "remote 127.0.0.1", "port " + v2rayPort(), xray);
        }
        boolean tcp = protocol.equals("TCP");
        return List.of("# " + s.name() + " " + protocol + " (backend stand-in)", "client", "dev tun",
                "proto " + (tcp ? "tcp-client" : "udp"), "remote 127.0.0.1 " + (tcp ? s.port() + 1000 : s.port()),
                "resolv-retry infinite", "nobind", "persist-key", "persist-tun", "cipher AES-256-GCM", "auth SHA256",
                "verb 3");
    }

    /** Like the V2R profile, with the config as a VLESS share link on the fourth line. */
    private static List<String> bestConfig(Server s) {
        return List.of("# " + s.name() + " V2R (backend stand-in)", "remote 127.0.0.1", "port " + v2rayPort(),
                "vless://" + uuid(s) + "@127.0.0.1:" + v2rayPort() + "?encryption=none&security=none&type=tcp#" + s.name());
    }

    private static String uuid(Server s) {
        return UUID.nameUUIDFromBytes(s.name().getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** {"iv": Base64 IV, "encryptedData": Base64 AES/CBC/PKCS5 of the text} with the stand-in native key. */
    private static JsonObject encrypted(String text) {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        JsonObject d = new JsonObject();
        d.addProperty("iv", Base64.getEncoder().encodeToString(iv));
        if (text.isEmpty()) {
            d.addProperty("encryptedData", "");
            return d;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(Base64.getDecoder().decode(natives.EagfLibrary.k()), "AES"),
                    new IvParameterSpec(iv));
            d.addProperty("encryptedData", Base64.getEncoder().encodeToString(
                    cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return d;
    }

    /** Announcements for app 16 (two for everyone), stamped when they are first asked for (the app shows only newer ones). */
    private static synchronized JsonObject announces(boolean greenNet) {
        if (announcesStamp == null) {
            announcesStamp = STAMP.format(Instant.now());
        }
        JsonArray list = new JsonArray();
        // Each shown announcement has a button: a link to a page of this server, and a screen of the app, named in the
        // form each program reads (GreenNet "greennet://app/<screen>", Classic the name after "://").
        JsonObject finland = announcement(101, false, "info", "New servers in Finland",
                "Helsinki is now open for V2Ray connections.");
        button(finland, "Read more", "link", baseUrl + "/news/helsinki");
        list.add(finland);
        JsonObject maintenance = announcement(102, true, "desc", "Maintenance",
                "Servers in Canada are down for maintenance.");
        button(maintenance, "Open settings", "activity", greenNet ? "greennet://app/settings" : "greennet://settings");
        list.add(maintenance);
        JsonObject iran = announcement(103, false, "warning", "Filtering", "New servers for users in Iran.");
        iran.addProperty("forAll", false);
        iran.addProperty("include", "ir");
        list.add(iran);
        JsonObject wifi = announcement(104, false, "info", "On Wi-Fi", "Wi-Fi users in Germany get faster servers.");
        wifi.addProperty("forAll", false);
        wifi.addProperty("include", "de_wifi");
        list.add(wifi);
        JsonObject o = ok(list);
        o.addProperty("dt", STAMP.format(Instant.now()));
        return o;
    }

    private static JsonObject announcement(int id, boolean pinned, String level, String title, String text) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("appId", 16);
        a.addProperty("isPinned", pinned);
        a.addProperty("isImportant", false);
        a.addProperty("level", level);
        a.addProperty("action", "none");
        a.addProperty("openInApp", false);
        a.addProperty("title", title);
        a.addProperty("description", text);
        a.addProperty("hasButton", false);
        a.addProperty("button", "");
        a.addProperty("url", "");
        a.addProperty("forAll", true);
        a.addProperty("exclude", "");
        a.addProperty("include", "");
        a.addProperty("timestamp", announcesStamp);
        a.addProperty("expire", "0");
        a.addProperty("filteredDate", "");
        a.addProperty("filteredVersion", "");
        a.addProperty("last_update", announcesStamp);
        return a;
    }

    private static void button(JsonObject announcement, String label, String action, String url) {
        announcement.addProperty("hasButton", true);
        announcement.addProperty("button", label);
        announcement.addProperty("action", action);
        announcement.addProperty("url", url);
    }

    /** A small PNG whose colour follows the country code. */
    private static byte[] flag(String code) throws IOException {
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(code.toLowerCase().hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 60, 40);
        g.setColor(Color.WHITE);
        g.fillRect(0, 16, 60, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A Cloudflare-style trace: the caller's address and the stand-in's own country (as /users/myip). */
    private static byte[] trace(HttpExchange ex) {
        return ("fl=0f0\nh=127.0.0.1\nip=" + ex.getRemoteAddress().getAddress().getHostAddress() + "\nts="
                + Instant.now().getEpochSecond() + "\nvisit_scheme=http\ncolo=FRA\nhttp=http/1.1\nloc=DE\n"
                + "tls=off\nwarp=off\n").getBytes(StandardCharsets.UTF_8);
    }

    /** GET /__down?bytes=N: N zero bytes (at most 100 MB), written in chunks. */
    private static void down(HttpExchange ex, String query) throws IOException {
        long n = 0;
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith("bytes=")) {
                n = Math.max(0, Math.min(100_000_000L, Long.parseLong(part.substring(6))));
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, n == 0 ? -1 : n);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = n; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        }
    }

    private static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject tokenObject(String token) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        return d;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject o = message("ok");
        o.add("d", d);
        return o;
    }

    private static JsonObject ok(String d) {
        JsonObject o = message("ok");
        o.addProperty("d", d);
        return o;
    }

    private static JsonObject message(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("m", m);
        return o;
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A request of the GreenNet program: it sends appVersion 200, or a token issued to such a request. */
    private static boolean greenNet(HttpExchange ex, JsonObject req) {
        return number(req, "appVersion") >= 200 || number(req, "eventAppVersion") >= 200
                || Boolean.TRUE.equals(ACCESS_TOKENS.get(bearer(ex)));
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    }

    private static String body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            try {
                return new String(new GZIPInputStream(in).readAllBytes(), StandardCharsets.UTF_8);
            } catch (ZipException e) {
                return ""; // not gzip after all: recorded and answered as an empty body
            }
        }
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String discard(InputStream in) throws IOException {
        in.transferTo(OutputStream.nullOutputStream());
        return "";
    }

    private static long number(JsonObject o, String key) {
        try {
            return o.has(key) ? o.get(key).getAsLong() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

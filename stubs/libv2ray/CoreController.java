// Stand-in for libv2ray.CoreController (gomobile binding of the Xray core, not served): checks the config's
// outbounds and runs its inbounds on 127.0.0.1 only; nothing is sent beyond this host.
package libv2ray;

import com.v2ray.ang.service.TProxyService;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * startLoop parses the config and rejects it as the core would when an outbound lacks its server, port or
 * credentials, or a routing rule names an unknown outbound. Then it listens on each inbound's port on
 * 127.0.0.1 (whatever "listen" says):
 * - dokodemo-door over UDP (the DNS probe): every DNS query gets a reply with the query's id and question,
 *   the response flag and one A record holding the IPv4 address of the server of the outbound the routing
 *   sends that inbound to (as if resolved through that server). When that address is a host name not mapped
 *   in dns.hosts, the reply is SERVFAIL without an answer, since the stand-in resolves nothing.
 * - socks: connections are accepted and closed (nothing is relayed).
 * The bytes of each query and reply are counted in TProxyService's statistics.
 */
public final class CoreController {
    private final CoreCallbackHandler handler;
    private final List<Closeable> sockets = new ArrayList<>();
    private volatile boolean running;

    CoreController(CoreCallbackHandler handler) {
        this.handler = handler;
    }

    public boolean getIsRunning() {
        return running;
    }

    public synchronized void startLoop(String configContent, int tunFd) {
        if (running) {
            throw new IllegalStateException("core is already running");
        }
        try {
            JSONObject config = new JSONObject(configContent);
            Map<String, JSONObject> outbounds = checkOutbounds(config.getJSONArray("outbounds"));
            JSONArray rules = config.has("routing")
                    ? config.getJSONObject("routing").optJSONArray("rules") : null;
            if (rules != null) {
                for (int i = 0; i < rules.length(); i++) {
                    String outboundTag = rules.getJSONObject(i).optString("outboundTag");
                    if (outboundTag.length() > 0 && !outbounds.containsKey(outboundTag)) {
                        throw new IllegalArgumentException("routing: unknown outbound " + outboundTag);
                    }
                }
            }
            JSONArray inbounds = config.optJSONArray("inbounds");
            for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
                JSONObject inbound = inbounds.getJSONObject(i);
                String protocol = inbound.getString("protocol");
                int port = port(inbound);
                String tag = inbound.optString("tag");
                if (protocol.equals("dokodemo-door")
                        && inbound.getJSONObject("settings").optString("network").contains("udp")) {
                    JSONObject exit = outbounds.get(outboundFor(tag, rules, outbounds));
                    byte[] answer = ipv4(serverAddress(exit), config.optJSONObject("dns"));
                    DatagramSocket socket = new DatagramSocket(
                            new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                    sockets.add(socket);
                    serve("xray-" + tag, () -> answerDns(socket, answer));
                } else if (protocol.equals("socks")) {
                    ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
                    sockets.add(server);
                    serve("xray-" + tag, () -> acceptAndClose(server));
                } else {
                    throw new IllegalArgumentException("inbound " + tag + ": protocol " + protocol
                            + " is not run by this stand-in");
                }
            }
        } catch (JSONException | IOException | RuntimeException e) {
            closeSockets();
            throw new IllegalStateException("failed to start core: " + e.getMessage(), e);
        }
        running = true;
        handler.startup();
    }

    public synchronized void stopLoop() {
        if (!running) {
            return;
        }
        closeSockets();
        running = false;
        handler.shutdown();
    }

    private void closeSockets() {
        for (Closeable socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        sockets.clear();
    }

    private static void serve(String name, Runnable loop) {
        Thread thread = new Thread(loop, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static Map<String, JSONObject> checkOutbounds(JSONArray array) throws JSONException {
        if (array.length() == 0) {
            throw new IllegalArgumentException("no outbound");
        }
        Map<String, JSONObject> byTag = new LinkedHashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject outbound = array.getJSONObject(i);
            String protocol = outbound.getString("protocol");
            String tag = outbound.optString("tag");
            if (byTag.put(tag, outbound) != null && tag.length() > 0) {
                throw new IllegalArgumentException("duplicate outbound tag " + tag);
            }
            switch (protocol) {
                case "vless":
                case "vmess":
                    require(server(outbound, "vnext").getJSONArray("users").getJSONObject(0), "id", tag);
                    break;
                case "trojan":
                    require(server(outbound, "servers"), "password", tag);
                    break;
                case "shadowsocks":
                    JSONObject ss = server(outbound, "servers");
                    require(ss, "method", tag);
                    require(ss, "password", tag);
                    break;
                case "hysteria":
                    JSONObject settings = outbound.getJSONObject("settings");
                    require(settings, "address", tag);
                    port(settings);
                    break;
                case "freedom":
                case "blackhole":
                case "dns":
                    break;
                default:
                    throw new IllegalArgumentException("outbound " + tag + ": unknown protocol " + protocol);
            }
        }
        return byTag;
    }

    private static JSONObject server(JSONObject outbound, String key) throws JSONException {
        JSONObject server = outbound.getJSONObject("settings").getJSONArray(key).getJSONObject(0);
        require(server, "address", outbound.optString("tag"));
        port(server);
        return server;
    }

    private static void require(JSONObject object, String key, String tag) {
        if (object.optString(key).length() == 0) {
            throw new IllegalArgumentException("outbound " + tag + ": " + key + " is missing");
        }
    }

    private static int port(JSONObject object) throws JSONException {
        int port = object.getInt("port");
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("bad port " + port);
        }
        return port;
    }

    /** The outbound of the first rule naming the inbound's tag; else the first outbound, as in Xray. */
    private static String outboundFor(String inboundTag, JSONArray rules, Map<String, JSONObject> outbounds)
            throws JSONException {
        for (int i = 0; rules != null && i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            JSONArray tags = rule.optJSONArray("inboundTag");
            for (int j = 0; tags != null && j < tags.length(); j++) {
                if (tags.getString(j).equals(inboundTag) && rule.optString("outboundTag").length() > 0) {
                    return rule.getString("outboundTag");
                }
            }
        }
        return outbounds.keySet().iterator().next();
    }

    private static String serverAddress(JSONObject outbound) {
        JSONObject settings = outbound != null ? outbound.optJSONObject("settings") : null;
        if (settings == null) {
            return "";
        }
        JSONArray servers = settings.optJSONArray("vnext");
        if (servers == null) {
            servers = settings.optJSONArray("servers");
        }
        JSONObject server = servers != null ? servers.optJSONObject(0) : settings;
        return server != null ? server.optString("address") : "";
    }

    /** The address as 4 bytes: an IPv4 literal, or the first IPv4 literal dns.hosts maps it to; else null. */
    private static byte[] ipv4(String address, JSONObject dns) {
        byte[] literal = parseIpv4(address);
        if (literal != null || dns == null || dns.optJSONObject("hosts") == null) {
            return literal;
        }
        Object mapped = dns.optJSONObject("hosts").opt(address);
        if (mapped instanceof JSONArray) {
            JSONArray ips = (JSONArray) mapped;
            for (int i = 0; i < ips.length(); i++) {
                byte[] ip = parseIpv4(ips.optString(i));
                if (ip != null) {
                    return ip;
                }
            }
            return null;
        }
        return mapped instanceof String ? parseIpv4((String) mapped) : null;
    }

    private static byte[] parseIpv4(String text) {
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        byte[] ip = new byte[4];
        for (int i = 0; i < 4; i++) {
            if (!parts[i].matches("\\d{1,3}") || Integer.parseInt(parts[i]) > 255) {
                return null;
            }
            ip[i] = (byte) Integer.parseInt(parts[i]);
        }
        return ip;
    }

    private static void answerDns(DatagramSocket socket, byte[] answer) {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            DatagramPacket query = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(query);
                byte[] reply = dnsReply(buffer, query.getLength(), answer);
                if (reply != null) {
                    socket.send(new DatagramPacket(reply, reply.length, query.getSocketAddress()));
                }
                TProxyService.count(query.getLength(), reply != null ? reply.length : 0);
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The reply to a DNS query of one question, or null when the datagram is no such query. */
    static byte[] dnsReply(byte[] query, int length, byte[] answer) {
        if (length < 12 || (query[2] & 0x80) != 0 || query[4] != 0 || query[5] != 1) {
            return null;
        }
        int pos = 12;
        while (pos < length && query[pos] != 0) {
            if ((query[pos] & 0xC0) != 0) {
                return null;
            }
            pos += (query[pos] & 0xFF) + 1;
        }
        if (pos + 5 > length) {
            return null;
        }
        int type = ((query[pos + 1] & 0xFF) << 8) | (query[pos + 2] & 0xFF);
        int qclass = ((query[pos + 3] & 0xFF) << 8) | (query[pos + 4] & 0xFF);
        int questionEnd = pos + 5;
        boolean withAnswer = answer != null && type == 1 && qclass == 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(query[0]);
        out.write(query[1]);
        out.write(0x80 | (query[2] & 0x79)); // QR, opcode and RD of the query
        out.write(0x80 | (answer != null ? 0 : 2)); // RA; rcode 0, or 2 (SERVFAIL) without an address
        out.write(new byte[]{0, 1, 0, (byte) (withAnswer ? 1 : 0), 0, 0, 0, 0}, 0, 8);
        out.write(query, 12, questionEnd - 12);
        if (withAnswer) {
            out.write(new byte[]{(byte) 0xC0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4}, 0, 12);
            out.write(answer, 0, 4);
        }
        return out.toByteArray();
    }

    private static void acceptAndClose(ServerSocket server) {
        while (!server.isClosed()) {
            try (Socket ignored = server.accept()) {
                // Nothing is relayed: the client sees the connection end.
            } catch (IOException e) {
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }
}

package xray;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalmedor.greennet.callback.ResultCallback;
import com.zalmedor.greennet.helpers.ServerPinger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Xray/V2Ray core (not served; it stands for the engine of a device). It imports configs and
 * "pings" each one by timing a TCP connection to the server the config names, reporting the delay in ms
 * (or -1 when the server cannot be reached) back on the main thread. It also runs one imported config as the
 * VPN core (importConfig, startService, stopService): the core is running CORE_START_DELAY_MS after it is
 * started, and measureDelay times the TCP connection to that config's server.
 */
public final class XrayManager {
    public static final XrayManager INSTANCE = new XrayManager();

    private static final Pattern ADDRESS = Pattern.compile("\"address\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern PORT = Pattern.compile("\"port\"\\s*:\\s*(\\d+)");
    private static final int TIMEOUT_MS = 3000;
    private static final long CORE_START_DELAY_MS = 300L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int round;
    private final CorePoint corePoint = new CorePoint();
    private volatile String selectedConfig;
    private int coreSession;

    /** The state of the core, as the V2Ray library's point reports it. */
    public static final class CorePoint {
        private volatile boolean isRunning;

        public boolean getIsRunning() {
            return isRunning;
        }
    }

    private XrayManager() {
    }

    /** Imports newline-separated configs under the guids "B0", "B1" ... in their order. */
    public int importConfigs(String configs, String subscriptionId, boolean append) {
        if (!append) {
            ConfigStorage.INSTANCE.clear();
        }
        String[] lines = configs.split("\n");
        for (int i = 0; i < lines.length; i++) {
            ConfigStorage.INSTANCE.putConfig("B" + i, lines[i]);
        }
        return lines.length;
    }

    /** Imports one config as the one the core runs. Returns how many configs were imported. */
    public int importConfig(String config, String subscriptionId, boolean append) {
        selectedConfig = config;
        return config == null ? 0 : 1;
    }

    public CorePoint getCorePoint() {
        return corePoint;
    }

    /** Starts the core with the imported config; it runs after CORE_START_DELAY_MS (on the main thread). */
    public void startService(Context context) {
        final int session = ++coreSession;
        final String config = selectedConfig;
        mainHandler.postDelayed(() -> {
            if (session == coreSession && config != null) {
                corePoint.isRunning = true;
            }
        }, CORE_START_DELAY_MS);
    }

    public void stopService(Context context) {
        coreSession++;
        corePoint.isRunning = false;
    }

    /** Times a TCP connection to the running config's server: onSuccess(ms), or onError when it fails. */
    public void measureDelay(ResultCallback callback) {
        final String config = selectedConfig;
        final boolean running = corePoint.isRunning;
        new Thread(() -> {
            long delay = running ? measure(config) : -1L;
            mainHandler.post(() -> {
                if (delay >= 0) {
                    callback.onSuccess(delay);
                } else {
                    callback.onError(new Exception(running ? "server unreachable" : "core is not running"));
                }
            });
        }).start();
    }

    public void startPinging(Context context, String[] guids, ServerPinger pinger) {
        final int current = ++round;
        for (String guid : guids) {
            String config = ConfigStorage.INSTANCE.getConfig(guid);
            new Thread(() -> {
                long delay = measure(config);
                mainHandler.post(() -> {
                    if (current == round) {
                        pinger.updatePing(guid, delay);
                    }
                });
            }).start();
        }
    }

    public void stopPinging(Context context) {
        round++;
    }

    public void release(Context context) {
        stopPinging(context);
        ConfigStorage.INSTANCE.clear();
    }

    /** Milliseconds to open a TCP connection to the config's server, -1 when that fails. */
    static long measure(String config) {
        String host = null;
        int port = -1;
        if (config != null) {
            Matcher address = ADDRESS.matcher(config);
            Matcher portMatch = PORT.matcher(config);
            // the server's port follows its address (an inbound before it has a "port" of its own)
            if (address.find() && (portMatch.find(address.end()) || portMatch.find(0))) {
                host = address.group(1);
                port = Integer.parseInt(portMatch.group(1));
            } else {
                try {
                    URI uri = new URI(config.trim());
                    host = uri.getHost();
                    port = uri.getPort();
                } catch (Exception ignored) {
                    host = null;
                }
            }
        }
        if (host == null || port <= 0) {
            return -1L;
        }
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
        } catch (IOException e) {
            return -1L;
        }
    }
}

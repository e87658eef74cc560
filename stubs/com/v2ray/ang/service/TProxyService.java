// Stand-in for com.v2ray.ang.service.TProxyService, the JNI face of hev-socks5-tunnel (tun -> local SOCKS; not
// served). No tun packets reach it here: while it runs, its statistics count the bytes the core stand-in
// (libv2ray.CoreController) carries through its inbounds.
package com.v2ray.ang.service;

import java.io.File;
import java.util.concurrent.atomic.AtomicLongArray;

public final class TProxyService {
    // tx packets, tx bytes, rx packets, rx bytes
    private static final AtomicLongArray stats = new AtomicLongArray(4);
    private static volatile boolean running;

    private TProxyService() {
    }

    /** Starts the tunnel with the config file at configPath; like hev, it stays down when the file is missing. */
    public static synchronized void TProxyStartService(String configPath, int fd) {
        if (configPath == null || !new File(configPath).isFile()) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            stats.set(i, 0L);
        }
        running = true;
    }

    public static synchronized void TProxyStopService() {
        running = false;
    }

    public static long[] TProxyGetStats() {
        return new long[]{stats.get(0), stats.get(1), stats.get(2), stats.get(3)};
    }

    /** One exchange of the core stand-in: txBytes sent out (0: none), rxBytes coming back (0: none). */
    public static void count(int txBytes, int rxBytes) {
        if (!running) {
            return;
        }
        if (txBytes > 0) {
            stats.incrementAndGet(0);
            stats.addAndGet(1, txBytes);
        }
        if (rxBytes > 0) {
            stats.incrementAndGet(2);
            stats.addAndGet(3, rxBytes);
        }
    }
}

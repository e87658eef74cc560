// Stand-in for an R8-merged ThreadFactory lambda; kind 1 makes the daemon threads of the host-lookup pool.
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class bn implements ThreadFactory {
    private final byte kind;
    private final AtomicInteger count = new AtomicInteger();

    public bn(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        if (kind != 1) {
            throw new IllegalStateException("bn kind " + kind);
        }
        Thread thread = new Thread(runnable, "GhostVpn-resolve-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}

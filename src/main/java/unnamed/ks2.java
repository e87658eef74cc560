/*
 * Runs one of two tasks, chosen at construction, and returns a long in nanoseconds; kind 1 always
 * returns -1. Kind 0 sweeps the pool's ConcurrentLinkedQueue of js2 connections. It counts the
 * ones for which pool.a(conn, now) is positive as busy and compares the q times of the others. It
 * then removes at most one connection per call. Kind 1 calls the stored block's a().
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ks2 extends zk3 {

    /**
     * 0 selects the pool sweep and 1 the plain block; the constructor used decides which.
     */
    public final byte kind;
    public final Object target;

    public ks2(ls2 connectionPool, String name) {
        super(name);
        this.kind = 0;
        this.target = connectionPool;
    }

    @Override
    public final long a() {

        switch (kind) {

            case 0: {
                // Evicts one idle connection if due and returns the delay until the next run.
                ls2 pool = (ls2) target;

                long now = System.nanoTime();
                // An idle connection with q below now - pool.a + 1 has been idle at least pool.a.
                // Example: pool.a 300000000 and now 1000000000 give 700000001, so q 600000000
                // qualifies and q 900000000 does not.
                long evictIdleAt = now - pool.a + 1L;

                Iterator it = ((ConcurrentLinkedQueue) pool.d).iterator();
                it.getClass();

                js2 victim = null;
                long oldestIdleAt = Long.MAX_VALUE;
                int idleCount = 0;
                js2 expired = null;
                js2 oldestIdle = null;
                int busyCount = 0;

                while (it.hasNext()) {
                    js2 conn = (js2) it.next();
                    conn.getClass();

                    // Each connection is locked only while its own values are read.
                    synchronized (conn) {

                        if (pool.a(conn, now) > 0) {
                            busyCount++;
                        } else {
                            long idleAt = conn.q;

                            if (idleAt < evictIdleAt) {
                                evictIdleAt = idleAt;
                                expired = conn;
                            }

                            idleCount++;

                            if (idleAt < oldestIdleAt) {
                                oldestIdleAt = idleAt;
                                oldestIdle = conn;
                            }
                        }
                    }
                }

                // The oldest expired connection is chosen first; failing that, the oldest idle one
                // when more than five are idle; otherwise none, and evictIdleAt becomes -1.
                if (expired != null) {
                    victim = expired;
                } else if (idleCount > 5) {
                    evictIdleAt = oldestIdleAt;
                    victim = oldestIdle;
                } else {
                    evictIdleAt = -1L;
                }

                long result;

                if (victim != null) {

                    synchronized (victim) {
                        boolean empty = victim.p.isEmpty();
                        result = 0L;

                        // If p is no longer empty or q moved since the scan, 0 is returned without
                        // removing anything.
                        if (!empty || victim.q != evictIdleAt) {
                            return result;
                        }

                        // j is set and the connection leaves the queue under its lock;
                        // b54.c(victim.e) then runs outside that lock.
                        victim.j = true;
                        ((ConcurrentLinkedQueue) pool.d).remove(victim);
                    }

                    b54.c(victim.e);

                    if (((ConcurrentLinkedQueue) pool.d).isEmpty()) {
                        hl3 owner = (hl3) pool.b;

                        synchronized (owner.a) {

                            if (owner.a()) {
                                owner.a.c(owner);
                            }
                        }
                    }
                } else {
                    // Example: oldest q 900000000, pool.a 300000000 and now 1000000000 give
                    // 200000000. With only busy connections the result is pool.a, and with none it
                    // is -1.
                    result = oldestIdle != null ? oldestIdleAt + pool.a - now : busyCount > 0 ? pool.a : -1L;
                }

                return result;
            }

            default: {
                ((p61) target).a();
                return -1L;
            }
        }
    }

    public ks2(String name, p61 block) {
        super(name);
        this.kind = 1;
        this.target = block;
    }
}

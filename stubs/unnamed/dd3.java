// Stands in for androidx.compose.runtime.snapshots.SnapshotKt (dd3): b = the thread's current snapshot, c = the pool
// of transparent snapshots kept for reuse (N = take one, or null; none are given back here, so it is empty), i = the
// merged read observer, e = a transparent snapshot over a snapshot without its parent's read observer.
package unnamed;

public final class dd3 {
    public static final ThreadLocal<Object> b = new ThreadLocal<>();
    public static final Pool c = new Pool();

    private dd3() {
    }

    /** The read observer that tells both, when merging and both are there; else the one there is. */
    public static r61 i(r61 readObserver, r61 parentObserver, boolean merge) {
        if (!merge || parentObserver == null) {
            return readObserver;
        }
        if (readObserver == null || readObserver == parentObserver) {
            return parentObserver;
        }
        return value -> {
            readObserver.invoke(value);
            return parentObserver.invoke(value);
        };
    }

    public static xc3 e(xc3 snapshot, r61 readObserver, boolean ownsPrevious) {
        return new ct3(snapshot, readObserver, hb.p());
    }

    /** Transparent snapshots given back for reuse; none are here. */
    public static final class Pool {
        public Object N() {
            return null;
        }
    }
}

// Stands in for androidx.compose.runtime.snapshots.Snapshot (xc3): q = restore a thread's current snapshot, j = make
// this one current (the previous one is handed back), u = a nested read-only snapshot with a read observer, c =
// dispose, e = its read observer (none here). The stand-in's states are not versioned, so a snapshot only carries its observers.
package unnamed;

public class xc3 {
    public boolean disposed;

    public static void q(xc3 snapshot) {
        dd3.b.set(snapshot);
    }

    public xc3 j() {
        xc3 previous = (xc3) dd3.b.get();
        dd3.b.set(this);
        return previous;
    }

    public xc3 u(tn0 readObserver) {
        return new ct3(this, dd3.i(readObserver, null, true), hb.p());
    }

    public r61 e() {
        return null;
    }

    public void c() {
        disposed = true;
    }
}

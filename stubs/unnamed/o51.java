// Stands in for androidx.compose.runtime.snapshots.Snapshot.Companion (o51): x = the thread's current snapshot, z =
// makeCurrentNonObservable, B = restoreNonObservable.
package unnamed;

public final class o51 {
    private o51() {
    }

    public static xc3 x() {
        return (xc3) dd3.b.get();
    }

    public static xc3 z(xc3 snapshot) {
        if (snapshot instanceof ct3) {
            ((ct3) snapshot).h = null;
            return snapshot;
        }
        if (snapshot == null) {
            return null;
        }
        xc3 nested = snapshot.u(null);
        nested.j();
        return nested;
    }

    public static void B(xc3 snapshot, xc3 nonObservable, r61 readObserver) {
        if (snapshot == nonObservable) {
            if (snapshot instanceof ct3) {
                ((ct3) snapshot).h = readObserver;
            }
            return;
        }
        xc3.q(snapshot);
        nonObservable.c();
    }
}

// Stands in for androidx.compose.runtime.snapshots.TransparentObserverSnapshot (ct3): a snapshot over its parent (or
// the global state) that adds a read observer (h), used on the thread that made it (i = its id).
package unnamed;

public final class ct3 extends xc3 {
    public final xc3 parent;
    public r61 h;
    public final long i;

    public ct3(xc3 parent, r61 h, long i) {
        this.parent = parent;
        this.h = h;
        this.i = i;
    }

    @Override
    public r61 e() {
        return h;
    }
}

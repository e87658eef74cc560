// Stands in for androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot (bt3): a mutable snapshot over
// its parent that adds a read observer (r) and keeps the second observer (s), used on the thread that made it (t = its
// id); E makes a pooled one anew.
package unnamed;

public final class bt3 extends i72 {
    public i72 parent;
    public r61 r;
    public Object s;
    public long t;
    public boolean mergeParentObservers;
    public boolean ownsParent;

    public bt3(i72 parent, tn0 readObserver, Object secondary, boolean mergeParentObservers, boolean ownsParent) {
        this.parent = parent;
        this.r = dd3.i(readObserver, parent instanceof bt3 ? ((bt3) parent).r : null, mergeParentObservers);
        this.s = secondary;
        this.t = hb.p();
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
    }

    public void E(i72 parent, tn0 readObserver, boolean mergeParentObservers, boolean ownsParent) {
        this.parent = parent;
        this.r = dd3.i(readObserver, parent instanceof bt3 ? ((bt3) parent).r : null, mergeParentObservers);
        this.s = null;
        this.t = hb.p();
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
        this.disposed = false;
    }
}

// Stands in for androidx.compose.ui.node.OwnerSnapshotObserver: its SnapshotStateObserver (observer). There is no
// snapshot system here, so observeReads runs the block and records nothing.
package unnamed;

public final class SnapshotObserverRef {
    public final Observer observer = new Observer();

    public static final class Observer {
        public void observeReads(Object scope, ChangeCallback onChanged, p61 block) {
            block.a();
        }
    }
}

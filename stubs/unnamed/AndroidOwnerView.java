// Stands in for androidx.compose.ui.platform.AndroidComposeView as CommonUtils' observer code reads it: its snapshot
// observer (SemanticsOwnerView is the same view as the accessibility code reads it).
package unnamed;

public interface AndroidOwnerView {
    SnapshotObserverRef getSnapshotObserver();
}

// Stands in for androidx.compose.ui.node.ObserverNodeOwnerScope: the observer node whose reads are observed;
// invalidateCallback tells the node when they change.
package unnamed;

public final class ObserverNodeScope {
    public static final ChangeCallback invalidateCallback = scope -> {
        ((ObserverNodeScope) scope).observerNode.onObservedReadsChanged();
        return kotlin.Unit.INSTANCE;
    };

    public final ObserverNode observerNode;

    public ObserverNodeScope(ObserverNode observerNode) {
        this.observerNode = observerNode;
    }
}

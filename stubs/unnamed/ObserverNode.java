// Stands in for androidx.compose.ui.node.ObserverModifierNode: told when state it read during observeReads changes.
package unnamed;

public interface ObserverNode extends nm0 {
    void onObservedReadsChanged();
}

// Stands in for androidx.compose.ui.Modifier.Node as CommonUtils' bring-into-view and observer code reads it (u32 is
// the same class under its obfuscated names): the node itself, parent and child in the chain, kind sets, attached flag,
// its coordinator and its observer scope.
package unnamed;

public class NodeBase implements nm0 {
    public NodeBase node = this;
    public NodeBase parent;
    public NodeBase child;
    public int kindSet;
    public int aggregateKindSet;
    public boolean attached;
    public NodeCoordinator coordinator;
    public ObserverNodeScope observerScope;
}

// Stands in for androidx.compose.ui.node.NodeChain: the head and tail Modifier.Node of a layout node and its outer
// coordinator.
package unnamed;

public final class NodeChain {
    public NodeBase head;
    public NodeBase tail;
    public NodeCoordinator outerCoordinator;
}

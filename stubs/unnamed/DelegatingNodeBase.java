// Stands in for androidx.compose.ui.node.DelegatingNode: a node that hands its work to a chain of delegates.
package unnamed;

public class DelegatingNodeBase extends NodeBase {
    public NodeBase delegate;
}

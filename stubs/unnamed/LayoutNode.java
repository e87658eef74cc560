// Stands in for androidx.compose.ui.node.LayoutNode as the autofill and bring-into-view code of CommonUtils reads it
// (the composition's own nodes are UiNode; po1 is its companion): semantics, children, parent, node chain, state.
package unnamed;

public class LayoutNode {
    public int semanticsId;
    public int nodeState;
    public final NodeChain nodes = new NodeChain();
    public SemanticsConfig semanticsConfig;
    public LayoutNode parent;
    public final ChildList children = new ChildList();
    /** The Owner (AndroidOwnerView) this node is attached to, else null. */
    public Object owner;
    /** How many times the node was invalidated. */
    public int invalidations;

    public SemanticsConfig getSemanticsConfig() {
        return semanticsConfig;
    }

    public ChildList getChildren() {
        return children;
    }

    public LayoutNode getParent() {
        return parent;
    }

    public void invalidate() {
        invalidations++;
    }
}

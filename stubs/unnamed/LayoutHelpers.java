// Stands in for androidx.compose.ui.node.DelegatableNodeKt (requireLayoutNode, requireCoordinator, requireOwner) and
// MutableVector.removeLast-or-null (popOrNull), as CommonUtils calls them; R8 merged them into ge4.
package unnamed;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static NodeCoordinator requireCoordinator(nm0 node) {
        NodeCoordinator coordinator = ((NodeBase) node).node.coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator;
    }

    public static LayoutNode requireLayoutNode(nm0 node) {
        LayoutNode layoutNode = requireCoordinator(node).layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("The coordinator has no layout node");
        }
        return layoutNode;
    }

    public static Object requireOwner(nm0 node) {
        Object owner = requireLayoutNode(node).owner;
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }

    public static LayoutNode layoutNodeOf(NodeHandle node) {
        return requireLayoutNode(node);
    }

    public static NodeBase popOrNull(NodeVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (NodeBase) stack.removeAt(stack.size - 1);
    }
}

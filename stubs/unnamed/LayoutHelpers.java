// Stands in for androidx.compose.ui.node.DelegatableNodeKt (requireLayoutNode, requireCoordinator, requireOwner) and
// MutableVector.removeLast-or-null (popOrNull), as CommonUtils calls them; R8 merged them into ge4. Merged under the same name: paddingSymmetric / paddingDefaults (PaddingKt, hands on to cg0.V / cg0.Y) and a location icon getter.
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
        // Compose's NodeCoordinator always holds a non-null layoutNode, so this branch has no
        // counterpart there.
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

    public static v32 paddingSymmetric(v32 modifier, float horizontal, float vertical) {
        return cg0.V(modifier, horizontal, vertical);
    }

    public static v32 paddingDefaults(v32 modifier, float start, float top, float end, float bottom, int mask) {
        return cg0.Y(modifier, start, top, end, bottom, mask);
    }

    private static nf1 locationIcon;

    public static nf1 locationIcon() {
        if (locationIcon == null) {
            locationIcon = new nf1("location", java.util.Collections.emptyList());
        }
        return locationIcon;
    }
}

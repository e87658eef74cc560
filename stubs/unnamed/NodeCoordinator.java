// Stands in for androidx.compose.ui.node.NodeCoordinator: the layout node it measures and whether it is drawn
// transparent.
package unnamed;

public class NodeCoordinator {
    public LayoutNode layoutNode;
    public boolean transparent;

    public boolean isTransparent() {
        return transparent;
    }
}

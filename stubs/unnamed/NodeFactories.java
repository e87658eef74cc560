// Stands in for androidx.compose.ui.node.LayoutNode's constructor reference under the name NodeFactories; hands on to po1.l0.
package unnamed;

public final class NodeFactories {
    public static final NodeFactory layoutNode = () -> po1.l0.a();

    private NodeFactories() {
    }
}

// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name NodeCompanions; hands on to ca0.c_2.
package unnamed;

public final class NodeCompanions {
    public static final ca0 instance = ca0.c_2;

    private NodeCompanions() {
    }
}

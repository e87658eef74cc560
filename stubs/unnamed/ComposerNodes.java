// Stands in for androidx.compose.ui.node.ComposeUiNode.Constructor under the name ComposerNodes; hands on to po1.l0.
package unnamed;

public final class ComposerNodes {
    public static final gd1 NODE_FACTORY = po1.l0;

    private ComposerNodes() {
    }
}

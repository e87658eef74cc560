// Stands in for androidx.compose.ui.node.LayoutNode's companion (po1): l0 = the node constructor (nodes are UiNode);
// u = a layout node's semantics id, where the decompiled code reads a node as po1.
package unnamed;

public final class po1 {
    public static final gd1 l0 = new gd1((byte) 0);

    public int u;
}

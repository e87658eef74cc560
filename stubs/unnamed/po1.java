// Stands in for androidx.compose.ui.node.LayoutNode's companion (po1): l0 = the node constructor (nodes are UiNode);
// u = a layout node's semantics id, where the decompiled code reads a node as po1; Y = its node chain, v() = its
// parent, children = its child layout nodes.
package unnamed;

public final class po1 {
    public static final gd1 l0 = new gd1((byte) 0);

    public int u;
    public final p9 Y = new p9();
    public po1 parent;
    public final java.util.List<po1> children = new java.util.ArrayList<>();

    public po1 v() {
        return parent;
    }
}

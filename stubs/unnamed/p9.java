// Stands in for androidx.compose.ui.node.NodeChain (p9): g = head, f = tail.
package unnamed;

public final class p9 {
    public u32 g;
    public u32 f;
}

// Stands in for androidx.compose.ui.semantics.SemanticsNode (not served): bounds h(), configuration k(), children j.
package unnamed;

import java.util.List;

public final class h53 {
    public final Bounds bounds;
    public final c53 config;
    public final List<h53> children;

    public h53(Bounds bounds, c53 config, List<h53> children) {
        this.bounds = bounds;
        this.config = config;
        this.children = children;
    }

    /** Bounds in the root. */
    public Bounds h() {
        return bounds;
    }

    public c53 k() {
        return config;
    }

    /** The node's children (flags 7: all of them). */
    public static List<h53> j(int flags, h53 node) {
        return node.children;
    }
}

// Stands in for Compose's rectangle list of layout node bounds by semantics id (RectManager): the nodes by id and the
// packed bounds, two longs per node in the order of the nodes.
package unnamed;

import android.util.SparseArray;

public final class BoundsIndex {
    public final SparseArray<LayoutNode> nodes = new SparseArray<>();
    public final BoundsBuffer buffer = new BoundsBuffer();

    /** The index of the node's first long in buffer.data. */
    public int indexOf(LayoutNode node) {
        return nodes.indexOfValue(node) * 2;
    }
}

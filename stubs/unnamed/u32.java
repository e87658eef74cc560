// Stands in for androidx.compose.ui.Modifier.Node (u32): t = node (itself), v = kindSet, w = aggregateChildKindSet,
// x = parent, y = child, G = isAttached; layoutNode = the layout node its coordinator belongs to.
package unnamed;

public class u32 implements nm0 {
    public u32 t = this;
    public int v;
    public int w;
    public u32 x;
    public u32 y;
    public boolean G;
    public po1 layoutNode;
}

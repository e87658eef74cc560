// Stands in for androidx.compose.ui.Modifier.Node (u32): t = node (itself), v = kindSet, w = aggregateChildKindSet,
// y = child.
package unnamed;

public class u32 implements nm0 {
    public u32 t = this;
    public int v;
    public int w;
    public u32 y;
}

// Stands in for androidx.compose.ui.node.DelegatingNode (om0): I = the first of its delegates.
package unnamed;

public class om0 extends u32 {
    public u32 I;
}

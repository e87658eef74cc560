// Stands in for androidx.compose.ui.node.DelegatableNode (nm0).
package unnamed;

public interface nm0 {
}

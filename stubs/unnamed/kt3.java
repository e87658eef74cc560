// Stands in for androidx.compose.ui.node.TraversableNode (kt3): n = traverseKey.
package unnamed;

public interface kt3 extends nm0 {
    Object n();
}

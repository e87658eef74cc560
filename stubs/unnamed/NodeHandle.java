// Stands in for androidx.compose.ui.node.SemanticsModifierNode, a node whose layout node CommonUtils invalidates.
package unnamed;

public interface NodeHandle extends nm0 {
}

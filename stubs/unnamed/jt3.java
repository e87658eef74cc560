// Stands in for androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction (jt3).
package unnamed;

public enum jt3 {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}

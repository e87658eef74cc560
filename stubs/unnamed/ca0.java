// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion (ca0.c_2), read only for its null check.
package unnamed;

public final class ca0 {
    public static final ca0 c_2 = new ca0();
}

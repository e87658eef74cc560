// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name ComposeRenderLambdaHelper; hands on to ca0.c_2.
package unnamed;

public final class ComposeRenderLambdaHelper {
    public static final Object COMPANION = ca0.c_2;

    private ComposeRenderLambdaHelper() {
    }
}

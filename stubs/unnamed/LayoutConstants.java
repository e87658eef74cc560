// Stands in for androidx.compose.ui.Alignment constants and ComposeUiNode setters under the name LayoutConstants;
// hands on to mz0.
package unnamed;

public final class LayoutConstants {
    public static final HorizontalAlign alignStart = mz0.G;
    public static final HorizontalAlign alignCenterHorizontally = mz0.H;
    public static final VerticalAlign alignCenterVertically = mz0.E;
    public static final BoxAlign alignTopStart = mz0.y;
    public static final BoxAlign alignCenter = mz0.u;
    public static final NodeSetter setPolicy = mz0.T;
    public static final NodeSetter setLocals = mz0.S;
    public static final NodeSetter setKeyHash = mz0.U;
    public static final NodeSetter setModifier = mz0.R;

    private LayoutConstants() {
    }
}

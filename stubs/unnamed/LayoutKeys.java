// Stands in for the ComposeUiNode setters and Alignment.CenterVertically under the name LayoutKeys; hands on to mz0.
package unnamed;

public final class LayoutKeys {
    public static final dy centerVertically = mz0.E;
    public static final l90 setMeasurePolicy = mz0.T;
    public static final l90 setLocalMap = mz0.S;
    public static final l90 setCompositeKeyHash = mz0.U;
    public static final l90 setModifier = mz0.R;

    private LayoutKeys() {
    }
}

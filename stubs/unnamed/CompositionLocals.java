// Stands in for androidx.compose.ui.platform.CompositionLocalsKt: layoutDirection = LocalLayoutDirection (Ltr by default),
// density = LocalDensity (1 by default).
package unnamed;

public final class CompositionLocals {
    public static final ps0 layoutDirection = new ps0(() -> DirectionType.Ltr);
    public static final ps0 density = new ps0(() -> new DensityScale(1.0F));

    private CompositionLocals() {
    }
}

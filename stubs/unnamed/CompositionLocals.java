// Stands in for androidx.compose.ui.platform.CompositionLocalsKt: layoutDirection = LocalLayoutDirection (Ltr by default).
package unnamed;

public final class CompositionLocals {
    public static final ps0 layoutDirection = new ps0(() -> DirectionType.Ltr);

    private CompositionLocals() {
    }
}

// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals (ib): b = LocalContext, a = LocalConfiguration,
// f = LocalView (the host provides them).
package unnamed;

public final class ib {
    public static final ps0 b = new ps0(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    public static final ps0 a = new ps0(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });

    public static final ps0 f = new ps0(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    });

    private ib() {
    }
}

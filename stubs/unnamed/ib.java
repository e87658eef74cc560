// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals (ib): b = LocalContext (the host provides it).
package unnamed;

public final class ib {
    public static final ps0 b = new ps0(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });

    private ib() {
    }
}

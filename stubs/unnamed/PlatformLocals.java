// Stands in for androidx.compose.ui.platform.CompositionLocalsKt.LocalUriHandler (the host provides it).
package unnamed;

public final class PlatformLocals {
    public static final ps0 linkHandler = new ps0(() -> {
        throw new IllegalStateException("CompositionLocal LocalUriHandler not present");
    });

    private PlatformLocals() {
    }
}

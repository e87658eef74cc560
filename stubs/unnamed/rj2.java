// Stands in for androidx.compose.foundation.lazy.layout.LocalPinnableContainer (rj2.a), null by default.
package unnamed;

public final class rj2 {
    public static final ps0 a = new ps0(() -> null);

    private rj2() {
    }
}

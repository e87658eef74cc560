// Stands in for androidx.compose.foundation.gestures.LocalBringIntoViewSpec (b10.a), a default spec.
package unnamed;

public final class b10 {
    public static final ps0 a = new ps0(z00::new);

    private b10() {
    }
}

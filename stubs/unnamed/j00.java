// Stands in for androidx.compose.foundation.layout.BoxScopeInstance (j00.a): the scope Box content receives.
package unnamed;

public final class j00 implements ContentScope, BoxAligner {
    public static final j00 a = new j00();

    private j00() {
    }
}

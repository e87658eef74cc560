// Stands in for androidx.compose.foundation.rememberOverscrollEffect (mf2.b): one remembered effect per call site.
package unnamed;

public final class mf2 {
    private mf2() {
    }

    public static hc b(y71 composer) {
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new hc();
            composer.g0(remembered);
        }
        return (hc) remembered;
    }
}

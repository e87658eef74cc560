// Stands in for androidx.compose.ui.platform.LocalConfiguration (ib.a) under the name ConfigLocals.configuration.
package unnamed;

public final class ConfigLocals {
    public static final ps0 configuration = ib.a;

    private ConfigLocals() {
    }
}

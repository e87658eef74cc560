// Stands in for a material-icons getter (gk0): z = the Filled.Warning icon (name only; never drawn).
package unnamed;

import java.util.Collections;

public final class gk0 {
    private static nf1 warning;

    public static nf1 z() {
        if (warning == null) {
            warning = new nf1("Filled.Warning", Collections.emptyList());
        }
        return warning;
    }
}

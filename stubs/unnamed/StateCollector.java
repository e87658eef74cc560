// Stands in for a merged Compose facade: Spacer(modifier) (a leaf node) and an icon getter.
package unnamed;

import java.util.Collections;

public final class StateCollector {
    private static nf1 globe;

    private StateCollector() {
    }

    public static void Spacer(y71 composer, v32 modifier) {
        composer.leaf("Spacer", modifier);
    }

    public static nf1 globeIcon() {
        if (globe == null) {
            globe = new nf1("globe", Collections.emptyList());
        }
        return globe;
    }
}

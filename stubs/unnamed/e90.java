// Stands in for the Material icon getter called as e90.g() (the centre of the licence progress ring; never drawn).
package unnamed;

import java.util.Collections;

public final class e90 {
    private static nf1 icon;

    private e90() {
    }

    public static nf1 g() {
        if (icon == null) {
            icon = new nf1("licenseRing", Collections.emptyList());
        }
        return icon;
    }
}

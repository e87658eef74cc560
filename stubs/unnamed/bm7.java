// Stands in for the Material icon getter called as bm7.t() (the licence card's active badge; never drawn); s = the
// cached Filled.NotificationsNone icon.
package unnamed;

import java.util.Collections;

public final class bm7 {
    private static nf1 icon;

    private bm7() {
    }

    public static nf1 t() {
        if (icon == null) {
            icon = new nf1("licenseActive", Collections.emptyList());
        }
        return icon;
    }

    public static nf1 s;
}

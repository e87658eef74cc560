// Stands in for the Material icon getter called as jw3.s() (the licence card's remove button; never drawn).
package unnamed;

import java.util.Collections;

public final class jw3 {
    private static nf1 icon;

    private jw3() {
    }

    public static nf1 s() {
        if (icon == null) {
            icon = new nf1("removeDevice", Collections.emptyList());
        }
        return icon;
    }
}

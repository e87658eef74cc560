// Stands in for the Material icon getter called as up5.s() (the licence card's expiry row; never drawn).
package unnamed;

import java.util.Collections;

public final class up5 {
    private static nf1 icon;

    private up5() {
    }

    public static nf1 s() {
        if (icon == null) {
            icon = new nf1("expireDate", Collections.emptyList());
        }
        return icon;
    }

    /** w = TextLayoutResult.getBidiRunDirection(offset): no text is laid out here, so it is not served. */
    public static Object w(uo3 layout, int offset) {
        throw new UnsupportedOperationException("up5.w is not served here");
    }
}

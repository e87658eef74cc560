// Stands in for the static icon cache field of the Material icons (w44.h: the CalendarMonth icon UiUtils builds once).
package unnamed;

public final class w44 {
    public static nf1 h;

    private w44() {
    }

    /** i: the cached Filled.ErrorOutline icon. */
    public static nf1 i;
}

// Stands in for the Google Mobile Ads boolean flags read by EndpointLatencyProbe; both default to off in FlagStore. The
// ad-signal flags of ApplicationUtils are t55 keys with their defaults (off; p9, the package allowlist, empty).
package unnamed;

public final class w55 {
    public static final Object m2 = new Object();
    public static final Object G9 = new Object();

    static {
        FlagStore.instance.values.put(m2, Boolean.FALSE);
        FlagStore.instance.values.put(G9, Boolean.FALSE);
    }

    private w55() {
    }

    // The ad-signal flags (t55 keys) ApplicationUtils reads; all off; p9 = the package allowlist, empty.
    public static final t55 v4 = new t55("v4", Boolean.FALSE);
    public static final t55 w4 = new t55("w4", Boolean.FALSE);
    public static final t55 f9 = new t55("f9", Boolean.FALSE);
    public static final t55 g9 = new t55("g9", Boolean.FALSE);
    public static final t55 h9 = new t55("h9", Boolean.FALSE);
    public static final t55 j9 = new t55("j9", Boolean.FALSE);
    public static final t55 n9 = new t55("n9", Boolean.FALSE);
    public static final t55 o9 = new t55("o9", Boolean.FALSE);
    public static final t55 r9 = new t55("r9", Boolean.FALSE);
    public static final t55 i9 = new t55("i9", Boolean.FALSE);
    public static final t55 m9 = new t55("m9", Boolean.FALSE);
    public static final t55 q9 = new t55("q9", Boolean.FALSE);
    public static final t55 p9 = new t55("p9", "");
}

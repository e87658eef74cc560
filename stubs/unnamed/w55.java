// Stands in for the Google Mobile Ads boolean flags read by EndpointLatencyProbe; both default to off in FlagStore.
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
}

// Stands in for the Google Mobile Ads flag UiUtils.updateAdDebugLogging checks (c75.a; c() = its current value, false
// by default, kept in the flag store).
package unnamed;

public final class c75 {
    public static final Flag a = new Flag("gads:ad_debug_logging_update:enabled", Boolean.FALSE);

    private c75() {
    }

    /** A boolean ads flag: its value lives in FlagStore, starting at its default. */
    public static final class Flag {
        public final String key;

        public Flag(String key, Boolean defaultValue) {
            this.key = key;
            FlagStore.instance.values.put(this, defaultValue);
        }

        public Object c() {
            return FlagStore.instance.values.get(this);
        }
    }
}

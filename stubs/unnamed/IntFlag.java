// Stands in for a Google Mobile Ads integer flag; its default goes into the flag store.
package unnamed;

public final class IntFlag {
    public final String key;

    public IntFlag(String key, int defaultValue) {
        this.key = key;
        FlagStore.instance.values.put(this, defaultValue);
    }
}

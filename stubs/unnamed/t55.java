// Stands in for a Google Mobile Ads flag key (t55): registers its default value in FlagStore.
package unnamed;

public final class t55 {
    public final String name;

    public t55(String name, Object defaultValue) {
        this.name = name;
        FlagStore.instance.values.put(this, defaultValue);
    }
}

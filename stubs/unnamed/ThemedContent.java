// Stands in for the lazy-layout item content lambda: composes item index of the provider under its key.
package unnamed;

public final class ThemedContent implements f71 {
    private final int index;
    private final ThemeParams params;
    private final Object key;

    public ThemedContent(int index, ThemeParams params, Object key) {
        this.index = index;
        this.params = params;
        this.key = key;
    }

    @Override
    public Object j(Object composer, Object changed) {
        params.Item(index, key, (y71) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}

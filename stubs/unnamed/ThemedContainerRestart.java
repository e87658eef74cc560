// Restart block of AppHelpers.ThemedContainer: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class ThemedContainerRestart implements f71 {
    private final ThemeParams params;
    private final Object content;
    private final int index;
    private final Object key;
    private final int changed;

    public ThemedContainerRestart(ThemeParams params, Object content, int index, Object key, int changed) {
        this.params = params;
        this.content = content;
        this.index = index;
        this.key = key;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        AppHelpers.ThemedContainer(params, content, index, key, c, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}

// Stands in for the modifier element UiUtils.createElement builds (k23): keeps its state, configuration, two flags and
// interaction source; nothing acts on it.
package unnamed;

public final class k23 implements v32 {
    public final rn3 state;
    public final ye2 config;
    public final boolean first;
    public final boolean second;
    public final k62 interactionSource;

    public k23(rn3 state, ye2 config, boolean first, boolean second, k62 interactionSource) {
        this.state = state;
        this.config = config;
        this.first = first;
        this.second = second;
        this.interactionSource = interactionSource;
    }

    @Override
    public String toString() {
        return "k23(" + first + ", " + second + ")";
    }
}

// Stands in for the State a font resolution hands back (the latest typeface result, chained to the previous one).
package unnamed;

public final class ResolvedState {
    public final Object value;
    public final ResolvedState previous;

    public ResolvedState(TypefaceResult result, ResolvedState previous) {
        this.value = result.typeface;
        this.previous = previous;
    }
}

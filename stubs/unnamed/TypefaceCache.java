// Stands in for the typeface request holder of Compose's span styling: its font resolver and last resolved state.
package unnamed;

public final class TypefaceCache {
    public Object resolver;
    public ResolvedState resolved;
}

// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class WrappedFactory {
    public final Object[] dependencies;

    public WrappedFactory(CachedProvider provider, int kind) {
        this.dependencies = new Object[]{provider, kind};
    }
}

// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class BoundFactory {
    public final Object[] dependencies;

    public BoundFactory(CachedProvider first, CachedProvider second, int kind) {
        this.dependencies = new Object[]{first, second, kind};
    }
}

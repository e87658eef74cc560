// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class CombinedFactory {
    public final Object[] dependencies;

    public CombinedFactory(CachedProvider first, CachedProvider second, InstanceFactory third, int kind) {
        this.dependencies = new Object[]{first, second, third, kind};
    }
}

// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class RepositoryFactory {
    public final Object[] dependencies;

    public RepositoryFactory(CachedProvider first, CachedProvider second, CachedProvider third, CachedProvider fourth, CachedProvider fifth, CachedProvider sixth, InstanceFactory config) {
        this.dependencies = new Object[]{first, second, third, fourth, fifth, sixth, config};
    }
}

// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class ServerSelectorFactory {
    public final Object[] dependencies;

    public ServerSelectorFactory(CachedProvider first, CachedProvider second, CachedProvider third, CachedProvider fourth, InstanceFactory config, InstanceFactory module, CachedProvider fifth) {
        this.dependencies = new Object[]{first, second, third, fourth, config, module, fifth};
    }
}

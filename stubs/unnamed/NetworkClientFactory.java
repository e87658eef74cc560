// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class NetworkClientFactory {
    public final Object[] dependencies;

    public NetworkClientFactory(InstanceFactory context, CachedProvider api, InstanceFactory module) {
        this.dependencies = new Object[]{context, api, module};
    }
}

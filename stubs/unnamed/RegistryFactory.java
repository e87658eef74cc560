// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class RegistryFactory {
    public final Object[] dependencies;

    public RegistryFactory(SetProvider first, SetProvider second, InstanceSource module, CachedProvider third, int kind) {
        this.dependencies = new Object[]{first, second, module, third, kind};
    }
}

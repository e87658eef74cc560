// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class ControllerFactory {
    public final Object[] dependencies;

    public ControllerFactory(InstanceFactory context, CachedProvider first, InstanceFactory module, CachedProvider second, InstanceFactory config) {
        this.dependencies = new Object[]{context, first, module, second, config};
    }
}

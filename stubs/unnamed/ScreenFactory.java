// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class ScreenFactory {
    public final Object[] dependencies;

    public ScreenFactory(InstanceFactory context, CachedProvider first, InstanceFactory config, CachedProvider second, int kind) {
        this.dependencies = new Object[]{context, first, config, second, kind};
    }

    public ScreenFactory(InstanceFactory context, CachedProvider first, CachedProvider second, InstanceFactory config) {
        this.dependencies = new Object[]{context, first, second, config};
    }
}

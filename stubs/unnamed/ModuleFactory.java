// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class ModuleFactory {
    public final Object[] dependencies;

    public ModuleFactory(InstanceFactory instance, int kind) {
        this.dependencies = new Object[]{instance, kind};
    }
}

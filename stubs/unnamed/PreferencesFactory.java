// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class PreferencesFactory {
    public final Object[] dependencies;

    public PreferencesFactory(InstanceFactory first, InstanceFactory second, int kind) {
        this.dependencies = new Object[]{first, second, kind};
    }
}

// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class LazyWrapperFactory {
    public final Object[] dependencies;

    public LazyWrapperFactory(ComponentProvider provider, int kind) {
        this.dependencies = new Object[]{provider, kind};
    }
}

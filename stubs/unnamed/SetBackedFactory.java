// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class SetBackedFactory {
    public final Object[] dependencies;

    public SetBackedFactory(CachedProvider provider, SetProvider set, int kind) {
        this.dependencies = new Object[]{provider, set, kind};
    }
}

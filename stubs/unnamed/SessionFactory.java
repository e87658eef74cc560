// Stands in for a Dagger-generated factory of GroupRepository's merged graph: it holds the providers it builds from.
package unnamed;

public final class SessionFactory {
    public final Object[] dependencies;

    public SessionFactory(InstanceFactory first, CachedProvider second, CachedProvider third, InstanceFactory fourth, CachedProvider fifth, int kind) {
        this.dependencies = new Object[]{first, second, third, fourth, fifth, kind};
    }
}

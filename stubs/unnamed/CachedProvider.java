// Stands in for dagger.internal.DoubleCheck.provider: a provider that asks its delegate once and keeps the answer.
package unnamed;

public final class CachedProvider implements InstanceSource {
    private final Object delegate;
    private Object value;
    private boolean resolved;

    private CachedProvider(Object delegate) {
        this.delegate = delegate;
    }

    public static CachedProvider of(Object delegate) {
        return new CachedProvider(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!resolved) {
            value = delegate instanceof InstanceSource ? ((InstanceSource) delegate).get() : delegate;
            resolved = true;
        }
        return value;
    }
}

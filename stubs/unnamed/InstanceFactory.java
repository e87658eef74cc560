// Stands in for dagger.internal.InstanceFactory: a provider of one fixed instance.
package unnamed;

import java.util.Objects;

public final class InstanceFactory implements InstanceSource, ValueProvider {
    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        return new InstanceFactory(Objects.requireNonNull(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return instance;
    }

    /** ValueProvider's typed view of the same instance (for instances of that type). */
    @Override
    public l80 provide() {
        return (l80) instance;
    }
}

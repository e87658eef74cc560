// Stands in for androidx.lifecycle.LifecycleRegistry as ServiceLifecycleDispatcher holds it; hands on to the real registry.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class HandlerWrapper {
    private final LifecycleRegistry registry;

    public HandlerWrapper(LifecycleSource owner, boolean enforceMainThread) {
        this.registry = new LifecycleRegistry(owner);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        registry.handleLifecycleEvent(Lifecycle.Event.valueOf(event.name()));
    }
}

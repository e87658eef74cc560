// Stands in for androidx ServiceLifecycleDispatcher.DispatchRunnable: delivers one lifecycle event, at most once.
package unnamed;

public final class DispatchRunnable implements Runnable {
    private final HandlerWrapper registry;
    private final LifecycleEvent event;
    private boolean executed;

    public DispatchRunnable(HandlerWrapper registry, LifecycleEvent event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!executed) {
            registry.handleLifecycleEvent(event);
            executed = true;
        }
    }
}

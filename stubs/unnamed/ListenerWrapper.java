// Stands in for a task listener registered together with the executor it runs on.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerWrapper {
    public final Object listener;
    public final Executor executor;

    public ListenerWrapper(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

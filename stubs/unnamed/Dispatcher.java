// Stands in for a dispatcher over an executor (Crashlytics' worker, Firebase's coroutine dispatcher); holds the executor.
package unnamed;

import java.util.concurrent.Executor;

public final class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }
}

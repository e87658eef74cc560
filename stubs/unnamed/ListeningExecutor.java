// Stands in for Guava's ListeningExecutorService over a plain executor.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Unlike Guava's ListeningExecutorService, this offers no shutdown methods.
 */
public final class ListeningExecutor implements Executor {
    private final Executor executor;

    public ListeningExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public SubmittedTask submit(Runnable task) {
        SubmittedTask submitted = new SubmittedTask(task);
        executor.execute(submitted);
        return submitted;
    }
}

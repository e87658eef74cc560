// Stands in for Guava's ListenableFutureTask: a runnable whose completion is a future.
package unnamed;

public final class SubmittedTask extends ChainableFuture implements Runnable {
    private final Runnable task;

    public SubmittedTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        try {
            task.run();
            set(null);
        } catch (Throwable t) {
            setException(t);
        }
    }
}

package unnamed;

/**
 * Dispatcher that counts its users and runs queued tasks one at a time.
 * Graceful users are counted in the upper 32 bits of the count, others in the lower ones.
 */
public abstract class RefCountedExecutor extends TaskDispatcher {

    public static final int ZERO = 0;

    private static final int INCREMENT = 1;

    private static final long GRACEFUL_INCREMENT = 1L << Integer.SIZE;

    public long refCount;

    public boolean shutdownWhenIdle;

    public PendingTaskQueue pendingTasks;

    public final void acquire(boolean graceful) {
        final long value = graceful ? GRACEFUL_INCREMENT : INCREMENT;
        refCount += value;
        if (!graceful) {
            shutdownWhenIdle = true;
        }
    }

    /**
     * Runs the next queued task, if any.
     *
     * @return whether a task was run
     */
    public final boolean runNext() {
        QueuedTask task;
        if (pendingTasks != null && (task = pendingTasks.isEmpty() ? null : (QueuedTask) pendingTasks.removeFirst()) != null) {
            task.run();
            return true;
        } else {
            return false;
        }
    }

    public final void enqueue(QueuedTask task) {
        if (pendingTasks == null) {
            pendingTasks = new PendingTaskQueue();
        }
        pendingTasks.addLast(task);
    }

    public final void release(boolean graceful) {
        final long value = graceful ? GRACEFUL_INCREMENT : INCREMENT;
        refCount -= value;
        if (refCount <= ZERO && shutdownWhenIdle) {
            shutdown();
        }
    }

    public abstract long getTimeout();

    public abstract void shutdown();
}

/*
 * Turns an incoming value into a new future. It builds a SourceTask from the owner's source and
 * this executor, submits it on the source's own executor, records the future in the owner's
 * tracker under a fixed tag, and returns it. Every mode follows these same steps.
 */
package unnamed;

/**
 * Submits a task for the owner's source and records the resulting future.
 */
public final class ChainedTask implements FutureTransform {
    public final TaskChain owner;
    public final TaskContext executor;
    public final byte mode;
    public ChainedTask(TaskChain mapping, TaskContext executor, byte mode) {
        this.mode = mode;
        this.owner = mapping;
        this.executor = executor;
    }

    @Override
    public final PendingResult apply(Object listenableFuture) {
        switch (mode) {
            case 0: {
                TaskSource source = this.owner.source;
                SubmittedFuture future = FutureSubmitter.submit(new SourceTask(source, this.executor, (byte) 13), source.executor);
                // The future is recorded before it is returned, so the tracker already holds it
                // when the caller receives it.
                this.owner.tracker.record(20303, future);
                return future;
            }
            default: {
                TaskSource source = this.owner.source;
                SubmittedFuture future = FutureSubmitter.submit(new SourceTask(source, this.executor, (byte) 13), source.executor);
                this.owner.tracker.record(20303, future);
                return future;
            }
        }
    }
}

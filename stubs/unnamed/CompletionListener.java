// Stands in for the Google Mobile Ads listener that cancels the submitted load when its result future was cancelled.
package unnamed;

public final class CompletionListener implements Runnable {
    private final ListenableResult future;
    private final SubmittedTask task;

    public CompletionListener(ListenableResult future, SubmittedTask task, byte kind) {
        this.future = future;
        this.task = task;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            task.cancel(true);
        }
    }
}

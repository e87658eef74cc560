// Stands in for the GMS Tasks cancellation listener entry (s17): tells the listener on its executor when the task was canceled.
package unnamed;

import java.util.concurrent.Executor;

public final class s17 implements TaskHandle.Entry {
    private final Executor executor;
    private final lc2 listener;

    public s17(Executor executor, lc2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(TaskHandle task) {
        if (task.d) {
            executor.execute(listener::onCanceled);
        }
    }
}

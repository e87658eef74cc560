// Stands in for the GMS Tasks.call runnable (ms7 kind 18): runs the callable and completes the task with its value or failure.
package unnamed;

import java.util.concurrent.Callable;

public final class ms7 implements Runnable {
    private final TaskHandle task;
    private final Callable callable;

    public ms7(TaskHandle task, Callable callable, byte kind) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.l(callable.call());
        } catch (Exception e) {
            task.n(e);
        } catch (Throwable t) {
            task.n(new RuntimeException(t));
        }
    }
}

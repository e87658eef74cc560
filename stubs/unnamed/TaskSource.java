// Stands in for com.google.android.gms.tasks.TaskCompletionSource: the producer side of a TaskHandle.
package unnamed;

public final class TaskSource {
    public final TaskHandle task = new TaskHandle();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}

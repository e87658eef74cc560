// Stands in for com.google.android.gms.tasks.SuccessContinuation (cl2; j = then): a result made into a new task.
package unnamed;

public interface cl2 {
    TaskHandle j(Object result);
}

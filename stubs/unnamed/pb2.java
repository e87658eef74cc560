// Stands in for com.google.android.gms.tasks.Continuation (pb2; m = then): a task's result made into a value.
package unnamed;

public interface pb2 {
    Object m(TaskHandle task);
}

// Stands in for kotlinx.coroutines.CoroutineExceptionHandler as the platform handlers are called (handle).
package unnamed;

public interface ExceptionHandler {
    void handle(CoroutineContextRef context, Throwable exception);
}

/*
 * Logging callback for errors, and for warnings that also take a float rate.
 */
package unnamed;

public interface Logger2 {

    void logError(String message, Throwable error);

    void logWarning(Throwable error, String message, float rate);
}

/*
 * Listener for integer progress updates and a completion signal.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(int progress);

    void onComplete();
}

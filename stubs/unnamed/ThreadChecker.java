// Stands in for Firebase Crashlytics' worker-thread checks (is the caller on its background / blocking thread).
package unnamed;

public final class ThreadChecker {
    public boolean isBackgroundThread() {
        return Thread.currentThread().getName().contains("Firebase Background Thread");
    }

    public boolean isBlockingThread() {
        return Thread.currentThread().getName().contains("Firebase Blocking Thread");
    }
}

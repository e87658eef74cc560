// Stands in for Compose runtime's main-thread id (the id of the main looper's thread, -1 without one).
package unnamed;

import android.os.Looper;

public final class MainThreadId {
    public static final long value = mainThreadId();

    private MainThreadId() {
    }

    private static long mainThreadId() {
        Looper main = Looper.getMainLooper();
        return main != null ? main.getThread().getId() : -1L;
    }
}

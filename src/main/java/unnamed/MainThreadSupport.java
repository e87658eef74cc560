/*
 * Shares one Handler bound to the main looper and one Dispatcher. checkMainThread passes a message
 * to ErrorReporter.report when the caller is not on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadSupport {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Dispatcher sharedDispatcher = new Dispatcher();

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ErrorReporter.report("Method must be call on main thread.");
        }
    }
}

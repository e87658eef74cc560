/*
 * Keeps one Handler on the main looper, built when the class loads, for posting work to the main
 * thread.
 */
package app.helpers;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    synchronized public static Handler getMainHandler() {
        synchronized (Handler.class) {}
        return mainHandler;
    }
}

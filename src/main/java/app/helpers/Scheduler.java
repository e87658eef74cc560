/*
 * Runs a Runnable on the main thread after delay milliseconds, through MainHandler's shared
 * handler.
 */
package app.helpers;

public abstract class Scheduler {
    public static void postDelayed2(Runnable r, long delay) {
        MainHandler.getMainHandler().postDelayed(r, delay);
    }
}

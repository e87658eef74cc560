/*
 * Keeps a process-wide debug flag in a static field that ClientBuilder sets during initialization.
 */
package app.client;

public abstract class DebugFlags {
    private static boolean debugMode;

    public static void setDebugMode(boolean isDebugMode) {
        debugMode = isDebugMode;
    }

    public static void setCallback(DebugCallback callback) {

    }
}

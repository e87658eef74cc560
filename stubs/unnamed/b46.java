// Stands in for the Google Mobile Ads logger (b46): h = info, j = error with its cause, i = warning, g = warning with its
// cause, a = debug, to android.util.Log ("Ads"); b = the log level callers read before logging.
package unnamed;

import android.util.Log;

public final class b46 {
    private static final String TAG = "Ads";

    private b46() {
    }

    public static void h(String message) {
        Log.i(TAG, message);
    }

    public static void j(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static int b = Log.WARN;

    public static void i(String message) {
        Log.w(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void a(String message) {
        Log.d(TAG, message);
    }
}

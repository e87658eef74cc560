// Stands in for the Google Mobile Ads client log (tag Ads).
package unnamed;

import android.util.Log;

public final class AdLog {
    public static int level = Log.INFO;

    private AdLog() {
    }

    public static void debug(String message) {
        if (level <= Log.DEBUG) {
            Log.d("Ads", message);
        }
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}

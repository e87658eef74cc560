// Stands in for the Google Mobile Ads logger (b46): h = info, j = error with its cause, to android.util.Log ("Ads").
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
}

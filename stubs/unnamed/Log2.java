// Stand-in for the app's log helper (android.util.Log under the tag GhostVpn).
package unnamed;

import android.util.Log;

public final class Log2 {
    private Log2() {
    }

    public static void log(String message) {
        Log.w("GhostVpn", message);
    }
}

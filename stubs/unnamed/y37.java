// Stands in for a GMS measurement log channel (y37): a = one message, b = a message with one value, c = a message with two values; written to logcat.
package unnamed;

import android.util.Log;

public final class y37 {
    private final int priority;

    public y37(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        Log.println(priority, "FA", message);
    }

    public void b(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void c(Object first, Object second, String message) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }
}

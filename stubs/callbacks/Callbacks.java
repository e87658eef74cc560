// Stand-in for the WireGuard app's completion callback (not served as a library), under the name its caller uses:
// on completion of a background request it logs the error, if any.
package callbacks;

import android.util.Log;

import java.util.function.BiConsumer;

public final class Callbacks {
    public static final BiConsumer<Object, Throwable> ON_COMPLETE = (result, error) -> {
        if (error != null) {
            Log.e("WireGuard/Callbacks", "Request failed", error);
        }
    };

    private Callbacks() {
    }
}

// Stands in for the Google Mobile Ads debug-logging updater (yf5): u1 turns debug logging on (fx7.c under fx7.b's lock)
// and hands back the finished update as a future. Nothing is sent anywhere.
package unnamed;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class yf5 {
    public final Context context;

    public yf5(Context context) {
        this.context = context;
    }

    public CompletableFuture<Void> u1() {
        synchronized (fx7.b) {
            fx7.c = true;
        }
        return CompletableFuture.completedFuture(null);
    }
}

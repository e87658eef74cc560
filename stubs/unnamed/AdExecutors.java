// Stands in for the Google Mobile Ads executors: background work on kotlinx.coroutines Dispatchers.IO, callbacks on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class AdExecutors {
    public static final ListeningExecutor background = new ListeningExecutor(ExecutorsKt.asExecutor(Dispatchers.getIO()));
    public static final Executor callbacks = command -> new Handler(Looper.getMainLooper()).post(command);

    private AdExecutors() {
    }
}

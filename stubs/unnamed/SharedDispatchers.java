// Stands in for Firebase's shared background dispatcher; hands on to kotlinx.coroutines Dispatchers.Default.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class SharedDispatchers {
    public static final Dispatcher defaultDispatcher = new Dispatcher(ExecutorsKt.asExecutor(Dispatchers.getDefault()));

    private SharedDispatchers() {
    }
}

// Stands in for kotlinx.coroutines.Dispatchers (DEFAULT = Dispatchers.Default).
package unnamed;

public final class DispatcherRegistry {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher();

    private DispatcherRegistry() {
    }
}

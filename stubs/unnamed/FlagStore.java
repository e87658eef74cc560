// Stands in for the Google Mobile Ads flag store: current value of each flag, starting at its default.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Map<Object, Object> values = new ConcurrentHashMap<>();
}

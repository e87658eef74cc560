// Stands in for the Google Mobile Ads request filter: request ids marked to be skipped.
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestFilter {
    private static final Set<String> skipped = ConcurrentHashMap.newKeySet();

    public static boolean shouldSkip(String requestId) {
        return requestId != null && skipped.contains(requestId);
    }
}

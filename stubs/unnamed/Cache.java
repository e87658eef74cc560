// Stands in for Compose's TypefaceRequestCache: resolved typefaces by request.
package unnamed;

import java.util.HashMap;

public final class Cache {
    public final HashMap<Object, Object> entries = new HashMap<>();
}

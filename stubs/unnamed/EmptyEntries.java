// Stands in for kotlin.collections.EmptyMap (the empty alignment-line map); hands on to java.util.Collections.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyEntries {
    public static final Map<Object, Object> INSTANCE = Collections.emptyMap();

    private EmptyEntries() {
    }
}

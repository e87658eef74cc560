// Stands in for androidx.compose.runtime.PersistentCompositionLocalMap (cj2): the composition locals in force, an
// immutable map from CompositionLocal (ps0) to its provided value.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class cj2 implements LocalsMap {
    static final cj2 EMPTY = new cj2(Collections.emptyMap());

    private final Map<ps0, Object> values;

    private cj2(Map<ps0, Object> values) {
        this.values = values;
    }

    boolean has(ps0 local) {
        return values.containsKey(local);
    }

    Object get(ps0 local) {
        return values.get(local);
    }

    cj2 with(ps0 local, Object value) {
        HashMap<ps0, Object> copy = new HashMap<>(values);
        copy.put(local, value);
        return new cj2(Collections.unmodifiableMap(copy));
    }
}

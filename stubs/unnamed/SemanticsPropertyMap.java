// Stands in for the property map of a semantics configuration (key -> value); a LinkedHashMap.
package unnamed;

import java.util.LinkedHashMap;

public final class SemanticsPropertyMap extends LinkedHashMap<Object, Object> {
    public boolean contains(Object key) {
        return containsKey(key);
    }
}

// Stands in for kotlin.collections.builders.MapBuilder: a map filled once, then sealed read-only (EMPTY is the shared
// empty one).
package unnamed;

import java.util.LinkedHashMap;

public final class BuilderMap extends LinkedHashMap<Object, Object> {
    public static final BuilderMap EMPTY = new BuilderMap(0);

    public boolean readOnly;
    public int length;

    static {
        EMPTY.readOnly = true;
    }

    public BuilderMap(int initialCapacity) {
        super(Math.max(initialCapacity, 1));
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Object old = super.put(key, value);
        length = size();
        return old;
    }
}

// Stands in for androidx.collection.MutableIntObjectMap (gj1): b = get.
package unnamed;

import java.util.HashMap;

public final class gj1 {
    public final HashMap<Integer, Object> map = new HashMap<>();

    public Object b(int key) {
        return map.get(key);
    }
}

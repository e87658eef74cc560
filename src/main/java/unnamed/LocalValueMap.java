/*
 * Persistent map from Key to Value backed by a MapNode trie; putValue returns a map instead of
 * changing this one, and lookups with other key types miss.
 */
package unnamed;

import java.util.Map;

public final class LocalValueMap extends BaseMap implements LocalLookup {
    /**
     * Shared empty map with size 0, the starting point for building maps through putValue.
     */
    public static final LocalValueMap EMPTY = new LocalValueMap(MapNode.EMPTY_NODE, 0);

    public final LocalValueMap putValue(Key key, Value value) {
        int hash = key.hashCode();
        UpdateResult result = root.update(hash, 0, key, value);
        // A null update result returns this same instance with no new map.
        if (result == null) {
            return this;
        }
        // Only a new key adds one to the size; replacing a value keeps it. For example, size 2
        // plus a new key gives 3.
        int sizeDelta = result.sizeChanged ? 1 : 0;
        return new LocalValueMap((MapNode) result.node, size + sizeDelta);
    }

    @Override
    public final boolean containsKey(Object key) {
        // Foreign key types return false instead of failing the cast.
        if (!(key instanceof Key)) {
            return false;
        }
        return super.containsKey((Key) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof Value)) {
            return false;
        }
        return super.containsValue((Value) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof Key)) {
            return null;
        }
        return (Value) super.get((Key) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof Key)) {
            return defaultValue;
        }
        return (Value) super.getOrDefault((Key) key, (Value) defaultValue);
    }

    public LocalValueMap(MapNode node, int size) {
        super(node, size);
    }
}

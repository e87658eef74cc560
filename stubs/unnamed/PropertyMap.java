// Stands in for androidx.collection.MutableScatterMap as SemanticsConfig keeps it: keys and values by slot, and the
// metadata bytes read in groups of 8 (below 0x80 = a used slot, 0x80 = empty, 0xFF = the end). Slots are filled in
// order; lookups compare keys with equals.
package unnamed;

import java.util.Arrays;

/**
 * Lookups here scan every slot in order and compare keys with equals, where MutableScatterMap
 * probes from the key's hash. A new key takes the lowest free slot, and growing keeps each entry
 * in its slot rather than rehashing it.
 */
public final class PropertyMap {
    public Object[] keys = new Object[7];
    public Object[] values = new Object[7];
    public long[] metadata = emptyMetadata(7);

    private static long[] emptyMetadata(int capacity) {
        long[] words = new long[(capacity + 8) / 8 + 1];
        Arrays.fill(words, 0x8080808080808080L);
        setByte(words, capacity, 0xFF);
        return words;
    }

    private static void setByte(long[] words, int index, int value) {
        int shift = (index & 7) << 3;
        words[index >> 3] = words[index >> 3] & ~(0xFFL << shift) | (long) value << shift;
    }

    public int capacity() {
        return keys.length;
    }

    public boolean occupied(int slot) {
        return (metadata[slot >> 3] >> ((slot & 7) << 3) & 0xFFL) < 0x80L;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (occupied(i) && java.util.Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? values[index] : null;
    }

    public void set(Object key, Object value) {
        int index = indexOf(key);
        if (index < 0) {
            for (int i = 0; i < keys.length && index < 0; i++) {
                if (!occupied(i)) {
                    index = i;
                }
            }
            if (index < 0) {
                grow();
                index = keys.length / 2;
            }
            keys[index] = key;
            setByte(metadata, index, (key == null ? 0 : key.hashCode()) & 0x7F);
        }
        values[index] = value;
    }

    private void grow() {
        int old = keys.length;
        int capacity = old * 2 + 1;
        long[] words = emptyMetadata(capacity);
        for (int i = 0; i < old; i++) {
            if (occupied(i)) {
                setByte(words, i, (int) (metadata[i >> 3] >> ((i & 7) << 3) & 0x7FL));
            }
        }
        keys = Arrays.copyOf(keys, capacity);
        values = Arrays.copyOf(values, capacity);
        metadata = words;
    }

    public void putAll(PropertyMap other) {
        for (int i = 0; i < other.keys.length; i++) {
            if (other.occupied(i)) {
                set(other.keys[i], other.values[i]);
            }
        }
    }
}

// Stands in for Compose runtime's ThreadMap: an immutable sorted map from thread id to value.
package unnamed;

import java.util.Arrays;

public final class ThreadMap {
    private final long[] keys;
    public final Object[] values;

    public ThreadMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    public int indexOf(long threadId) {
        int index = Arrays.binarySearch(keys, threadId);
        return index >= 0 ? index : -1;
    }

    public ThreadMap with(long threadId, Object value) {
        int at = Arrays.binarySearch(keys, threadId);
        if (at >= 0) {
            Object[] newValues = values.clone();
            newValues[at] = value;
            return new ThreadMap(keys, newValues);
        }
        int insert = -at - 1;
        long[] newKeys = new long[keys.length + 1];
        Object[] newValues = new Object[keys.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, insert);
        System.arraycopy(values, 0, newValues, 0, insert);
        newKeys[insert] = threadId;
        newValues[insert] = value;
        System.arraycopy(keys, insert, newKeys, insert + 1, keys.length - insert);
        System.arraycopy(values, insert, newValues, insert + 1, keys.length - insert);
        return new ThreadMap(newKeys, newValues);
    }
}

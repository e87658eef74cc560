/*
 * put() returns a new map and leaves the receiver unchanged. A key's int hash selects a bucket in
 * a PTreeRoot, and the bucket is a PStack of Entry objects. Keys with equal hashes therefore share
 * one stack and are told apart by equals(). put() replaces any existing entry for the key and
 * derives the new count from the change in the bucket's size.
 */
package persistent;

/**
 * Immutable map whose buckets are keyed by hash code; each bucket is a stack of entries.
 */
public final class PHashMap {
    private static final PHashMap EMPTY = new PHashMap(PTreeRoot.empty(), 0);
    private final PTreeRoot buckets;
    /**
     * Total number of entries across all buckets, kept in step by put().
     */
    private final int count;

    private PHashMap(PTreeRoot buckets, int count) {
        this.buckets = buckets;
        this.count = count;
    }

    private static void throwNotNullError(int i) {
        Object[] objArr = new Object[2];
        objArr[0] = "kotlin/reflect/jvm/internal/pcollections/HashPMap";
        if (i != 1) {
            objArr[1] = "empty";
        } else {
            objArr[1] = "minus";
        }
        String format = String.format("@NotNull method %s.%s must not return null", objArr);
        IllegalStateException illegalStateException = new IllegalStateException(format);
        throw illegalStateException;
    }

    public static PHashMap empty() {
        PHashMap _this = EMPTY;
        if (_this == null) {
            throwNotNullError(0);
        }
        return _this;
    }

    private PStack bucketAt(int i) {
        PStack stack = (PStack) this.buckets.valueAt(i);
        // An absent bucket reads as the shared empty stack, so callers never see null.
        return stack == null ? PStack.empty() : stack;
    }

    /**
     * Returns the 0-based position of the first entry whose key equals obj, or -1 when none does.
     */
    private static int indexOfKey(PStack stack, Object obj) {
        PStack stack2 = stack;
        int i = 0;
        while (stack2 != null && stack2.size() > 0) {
            if (((Entry) stack2.value).key.equals(obj)) {
                return i;
            }
            stack2 = stack2.next;
            i++;
        }
        return -1;
    }

    public Object get(Object obj) {
        // Calls obj.hashCode(), so a null key throws NullPointerException. A missing key and a key
        // mapped to null both return null.
        for (PStack stack = this.bucketAt(obj.hashCode()); stack != null && stack.size() > 0; stack = stack.next) {
            Entry entry = (Entry) stack.value;
            if (entry.key.equals(obj)) {
                return entry.value;
            }
        }
        return null;
    }

    public PHashMap put(Object key, Object value) {
        PStack bucketAt = bucketAt(key.hashCode());
        int size = bucketAt.size();
        int indexOfKey = indexOfKey(bucketAt, key);
        if (indexOfKey != -1) {
            bucketAt = bucketAt.removeAt(indexOfKey);
        }
        PStack push = bucketAt.push(new Entry(key, value));
        // The count changes by the bucket's growth. For example, a new key turns a bucket of 2
        // into 3 and adds 1 to the count. Replacing an existing key removes and then pushes, keeps
        // the bucket at 2 and adds 0.
        return new PHashMap(this.buckets.put(key.hashCode(), push), (this.count - size) + push.size());
    }
}

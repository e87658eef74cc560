/*
 * Read-only list over an object array kept as given, with one shared EMPTY instance; internalArray
 * returns that same array rather than a copy.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableCollectionBase {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    /**
     * Marked transient, so default Java serialization skips the array.
     */
    public final transient Object[] elements;

    public ImmutableArrayList(Object[] objArr) {
        super((byte) 0);
        this.elements = objArr;
    }

    @Override // java.util.List, unnamed.ImmutableCollectionBase
    public final Object get(int i) {
        IndexChecks.checkIndex(i, 0);
        Object obj = this.elements[i];
        // A null slot is rejected, so a stored null shows up as a NullPointerException on access.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.ImmutableCollectionBase
    public final int copyInto(Object[] objArr) {
        System.arraycopy(this.elements, 0, objArr, 0, 0);
        return 0;
    }

    @Override // unnamed.ImmutableCollectionBase
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // unnamed.ImmutableCollectionBase
    public final int size() {
        return 0;
    }
}

/*
 * List over an Enum array, sized by the array length. Its membership and index lookups assume that
 * the constant with ordinal n sits at position n.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumList extends n1 implements iw0, RandomAccess, Serializable {
    public final Enum[] values;

    public EnumList(Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int b() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum element2 = (Enum) element;
        int ordinal = element2.ordinal();
        // Passes the array and the element's ordinal to ep.h1 and counts a match only when that
        // same instance comes back, so a constant of another enum with an equal ordinal is
        // rejected.
        Enum found = (Enum) ep.h1(this.values, ordinal);
        return found == element2;
    }

    @Override
    public final Object get(int index) {
        int length = this.values.length;
        // An index outside 0 to length-1 is logged with the index and size, and null is returned
        // instead of an exception.
        if (index >= 0 && index < length) {
            return this.values[index];
        }
        Log2.error(FieldType.format(index, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        int ordinal = element2.ordinal();
        Enum found = (Enum) ep.h1(this.values, ordinal);
        if (found == element2) {
            // The ordinal doubles as the index, which holds only while values[ordinal] is that
            // constant.
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        int ordinal = element2.ordinal();
        Enum found = (Enum) ep.h1(this.values, ordinal);
        if (found == element2) {
            // The result matches indexOf, because under this lookup each constant can sit only at
            // its ordinal position.
            return ordinal;
        }
        return -1;
    }
}

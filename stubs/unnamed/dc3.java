// Stands in for androidx.compose.runtime.SlotReader (dc3) over a slot table's arrays: b = groups (five ints a group:
// key, info, parent, size, data anchor), c = slots, a = the table (its k = sourceInformationOf). q = parent, a = anchor,
// i = groupKey, j / k = hasObjectKey, p = objectKey, h = groupGet, d = containsMark.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class dc3 {
    public final Table a;
    public final int[] b;
    public final Object[] c;

    public dc3(Table table) {
        this.a = table;
        this.b = table.groups;
        this.c = table.slots;
    }

    public int q(int index) {
        return b[index * 5 + 2];
    }

    public t71 a(int index) {
        return new t71(index);
    }

    public int i(int index) {
        return b[index * 5];
    }

    public boolean j(int index) {
        return (b[index * 5 + 1] & 0x20000000) != 0;
    }

    public boolean k(int index) {
        return j(index);
    }

    public Object p(int[] groups, int index) {
        int info = groups[index * 5 + 1];
        return c[groups[index * 5 + 4] + Integer.bitCount(info >>> 30)];
    }

    public Object h(int group, int index) {
        int info = b[group * 5 + 1];
        return c[b[group * 5 + 4] + Integer.bitCount(info >>> 28) + index];
    }

    public boolean d(int index) {
        return (b[index * 5 + 1] & 0x04000000) != 0;
    }

    /** The slot table: its arrays and the source information recorded per group. */
    public static final class Table {
        public int[] groups = new int[0];
        public Object[] slots = new Object[0];
        public final Map<Integer, Object> sourceInformation = new HashMap<>();

        public Object k(int index) {
            return sourceInformation.get(index);
        }
    }
}

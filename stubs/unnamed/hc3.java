// Stands in for androidx.compose.runtime.SlotWriter (hc3) over gapless arrays: b = groups (five ints a group), c =
// slots, w = closed, v = current parent, i = current slot, s = slot gaps per group, t0 = the table (source
// information). p = size, r = groupIndexToAddress, E = parent, N = dataIndex, s = groupKey, t = groupObjectKey,
// O = sourceInformationOf, b = anchor.
package unnamed;

public final class hc3 {
    public final dc3.Table t0;
    public int[] b;
    public Object[] c;
    public boolean w;
    public int v = -1;
    public int i;
    public gj1 s;

    public hc3(dc3.Table table) {
        this.t0 = table;
        this.b = table.groups;
        this.c = table.slots;
    }

    public int p() {
        return b.length / 5;
    }

    public int r(int index) {
        return index;
    }

    public int E(int[] groups, int index) {
        return groups[index * 5 + 2];
    }

    public int N(int[] groups, int address) {
        return groups[address * 5 + 4];
    }

    public int s(int index) {
        return b[r(index) * 5];
    }

    public Object t(int index) {
        int address = r(index);
        return c[b[address * 5 + 4] + Integer.bitCount(b[address * 5 + 1] >>> 30)];
    }

    public Object O(int index) {
        return t0.k(index);
    }

    public t71 b(int index) {
        return new t71(index);
    }
}

// Stands in for androidx.compose.runtime.collection.MutableVector (l72) as the node walks use it: b = add, v = size,
// l = removeAt.
package unnamed;

import java.util.Arrays;

public final class l72 {
    public Object[] t;
    public int v;

    public l72(Object[] content) {
        this.t = content;
    }

    public void b(Object element) {
        if (v == t.length) {
            t = Arrays.copyOf(t, Math.max(16, v * 2));
        }
        t[v++] = element;
    }

    public Object l(int index) {
        Object element = t[index];
        System.arraycopy(t, index + 1, t, index, v - index - 1);
        t[--v] = null;
        return element;
    }
}

// Stands in for an R8-merged kotlin stdlib comparator class picked by a kind byte; kind 0 is
// kotlin.comparisons.compareBy(selectors): the first selector whose values differ decides (nulls first).
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class Sorter implements Comparator<Object> {
    private final r61[] selectors;
    private final byte kind;

    public Sorter(r61[] selectors, byte kind) {
        this.selectors = selectors;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        if (kind != 0) {
            throw new IllegalStateException("Sorter kind " + kind);
        }
        for (r61 selector : selectors) {
            int result = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}

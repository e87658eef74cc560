// Stands in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (e60.o0): a collection's size, else the default.
package unnamed;

import java.util.Collection;

public final class e60 {
    private e60() {
    }

    public static int o0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}

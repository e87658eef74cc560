// Stands in for kotlin.collections.CollectionsKt.take under the decompiled name ListJoiner.I0.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListJoiner {
    private ListJoiner() {
    }

    public static <T> List<T> I0(Iterable<? extends T> elements, int n) {
        return CollectionsKt.take(elements, n);
    }
}

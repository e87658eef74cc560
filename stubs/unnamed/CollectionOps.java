// Stands in for kotlin.collections.CollectionsKt.toList; hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}

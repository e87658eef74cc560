// Stands in for kotlin.collections.EmptyList (EmptyItems.INSTANCE); hands on to kotlin-stdlib emptyList().
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}

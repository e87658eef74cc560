// Stands in for kotlin.collections.EmptyMap (EmptyMapHolder.INSTANCE); hands on to kotlin-stdlib emptyMap().
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapHolder {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}

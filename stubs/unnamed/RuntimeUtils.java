// Stands in for kotlin-stdlib listOf(vararg) and Compose's currentThreadId(); hands on to kotlin-stdlib and java.lang.Thread.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}

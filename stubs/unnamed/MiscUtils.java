// Stands in for kotlin-stdlib / kotlinx-coroutines helpers (checkNotNull, CoroutineScope(context), listOf(element)); hands on to them.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static List asList(Object element) {
        return CollectionsKt.listOf(element);
    }
}

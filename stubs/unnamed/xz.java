// Stand-in for the kotlin stdlib / kotlinx facades the decompiled files call as xz: N, M = listOf; y = coroutineScope;
// J = CoroutineScope.isActive.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class xz {
    private xz() {
    }

    public static <T> List<T> N(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> M(T element) {
        return CollectionsKt.listOf(element);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object y(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static boolean J(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}

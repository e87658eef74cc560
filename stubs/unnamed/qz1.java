// Stands in for the kotlin stdlib facade the decompiled files call as qz1: D = Result.throwOnFailure, d =
// closeFinally (close, keeping the first failure), w = mapOf over pairs, A = plus of two maps, v = mapCapacity,
// B = putAll of pairs; merged under the same name: x = kotlinx.coroutines' CoroutineScope.newCoroutineContext, z =
// Compose's Modifier.offset(x, y).
package unnamed;

import java.io.Closeable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;

public final class qz1 {
    public static void D(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void d(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause == null) throw new RuntimeException(t);
            cause.addSuppressed(t);
        }
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> w(Pair... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair p : pairs) map.put((K) p.first, (V) p.second);
        return map;
    }

    public static LinkedHashMap A(Map first, Map second) {
        LinkedHashMap result = new LinkedHashMap(first);
        result.putAll(second);
        return result;
    }

    public static int v(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static void B(Map map, Pair[] pairs) {
        for (Pair p : pairs) map.put(p.first, p.second);
    }

    public static kotlin.coroutines.CoroutineContext x(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
    }

    public static v32 z(v32 modifier, float x, float y) {
        return modifier.d(new ModifierElement("offset", x, y));
    }
}

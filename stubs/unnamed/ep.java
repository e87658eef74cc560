// Stands in for kotlin.collections.ArraysKt under its obfuscated name: e1 = filterNotNull.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ep {
    private ep() {
    }

    public static <T> List<T> e1(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}

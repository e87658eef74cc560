// Stands in for kotlin.collections.CollectionsKt under its obfuscated name: A0 = joinToString (mask bits 1, 2, 4, 32:
// separator, prefix, postfix, transform take their defaults), w0 = first, u0 = toMutableList (an ArrayList copy).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class d60 {
    private d60() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String A0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static Object w0(List<?> list) {
        return CollectionsKt.first(list);
    }

    public static java.util.ArrayList u0(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }
}

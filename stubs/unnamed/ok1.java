// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name (u = areEqual); hands on to it.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ok1 {
    private ok1() {
    }

    public static boolean u(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

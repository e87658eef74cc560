// Stands in for kotlin.jvm.internal.Intrinsics under the decompiled name Checks (areEqual,
// throwUninitializedProperty); hands on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

// Stands in for kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException; hands on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

// Stands in for kotlin.jvm.internal.Intrinsics.areEqual under the decompiled name.
package unnamed;

import java.util.Objects;

public final class Objects2 {
    private Objects2() {
    }

    public static boolean equals(Object first, Object second) {
        return Objects.equals(first, second);
    }
}

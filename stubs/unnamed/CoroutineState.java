// Stands in for kotlin.coroutines.intrinsics.IntrinsicsKt.COROUTINE_SUSPENDED under the decompiled name.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}

// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons: the marker a suspending call returns.
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ze0 {
    public static final Serializable COROUTINE_SUSPENDED = (Serializable) IntrinsicsKt.getCOROUTINE_SUSPENDED();
}

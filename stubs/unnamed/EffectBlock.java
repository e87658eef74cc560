// Stands in for a LaunchedEffect's suspend block (kotlin Function2 of the coroutine scope and the continuation).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface EffectBlock extends Function2<Object, Object, Object> {
}

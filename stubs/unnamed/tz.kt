// Stands in for the kotlinx.coroutines builders facade under its obfuscated name (tz.J = withContext), called by the
// decompiled state machines with their own continuation.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object tz {
    /** withContext(context, block): the result, or COROUTINE_SUSPENDED after which [completion] is resumed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun J(context: CoroutineContext, block: Any, completion: nd0): Any? =
        completion.call { withContext(context, block as suspend CoroutineScope.() -> Any?) }
}

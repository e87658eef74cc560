// Stands in for the kotlinx.coroutines builders facade under its obfuscated name (tz.J = withContext, called by the
// decompiled state machines with their own continuation; w = launch, as CoroutineLaunchers.launch; l = async).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object tz {
    /** withContext(context, block): the result, or COROUTINE_SUSPENDED after which [completion] is resumed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun J(context: CoroutineContext, block: Any, completion: nd0): Any? =
        completion.call { withContext(context, block as suspend CoroutineScope.() -> Any?) }

    @JvmStatic
    fun w(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        CoroutineLaunchers.launch(scope, context, block, defaults)

    /** async(scope, block) with the default context and start. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(scope: CoroutineScope?, block: Any): Deferred<Any?> =
        scope!!.async(block = block as suspend CoroutineScope.() -> Any?)
}

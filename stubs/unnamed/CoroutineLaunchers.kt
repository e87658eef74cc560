// Stands in for the kotlinx.coroutines builders under the names the decompiled files call (CoroutineLaunchers in the
// Java files, CoroutineLauncher and Delays in the Kotlin ones): launch, withTimeoutOrNull, delay.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLaunchers {
    /** The dispatcher blocking work is launched on. */
    @JvmField val defaultFactory: Any = Dispatchers.IO

    /** launch(scope, context, block, 3): the defaults (3) are an empty context and an immediate start. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    suspend fun withTimeoutOrNull(timeMillis: Long, block: Any): Any? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis, block as suspend CoroutineScope.() -> Any?)
}

typealias CoroutineLauncher = CoroutineLaunchers

object Delays {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

// Stands in for kotlinx.coroutines.coroutineScope (runScoped) and a Dagger default provider under the decompiled name.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

object CommonHelpers {
    /** Provider of the default dispatcher (GroupRepository's Dagger graph). */
    @JvmField
    val defaultFactory: InstanceSource = InstanceSource { Dispatchers.Default }

    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
}

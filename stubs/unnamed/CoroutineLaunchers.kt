// Stands in for the kotlinx.coroutines builders under the names the decompiled files call (CoroutineLaunchers in the
// Java files, CoroutineLauncher and Delays in the Kotlin ones): launch, withTimeoutOrNull, delay; R8 merged the
// view-tree owner lookups and kotlin.time's unit conversion to milliseconds (convertToMillis) into the same name.
package unnamed

import android.view.View
import com.zalmedor.greennet.R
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

    /** The owners a view tree's hosts set as tags (ViewTree*Owner.get of lifecycle 2.3 / savedstate 1.1). */
    @JvmStatic fun findViewTreeLifecycleOwner(view: View): Any? = findTag(view, R.id.view_tree_lifecycle_owner)

    @JvmStatic fun findViewTreeViewModelStoreOwner(view: View): Any? = findTag(view, R.id.view_tree_view_model_store_owner)

    @JvmStatic fun findViewTreeSavedStateRegistryOwner(view: View): Any? = findTag(view, R.id.view_tree_saved_state_registry_owner)

    private fun findTag(view: View, id: Int): Any? {
        var current: View? = view
        while (current != null) {
            current.getTag(id)?.let { return it }
            current = current.parent as? View
        }
        return null
    }

    /** kotlin.time's convertDurationUnit(value, unit, MILLISECONDS), held within the infinite duration (2^62 - 1 ms). */
    @JvmStatic
    fun convertToMillis(value: Long, unit: TimeUnitWrapper): Long =
        java.util.concurrent.TimeUnit.MILLISECONDS.convert(value, unit.timeUnit).coerceIn(-4611686018427387903L, 4611686018427387903L)

    @Suppress("UNCHECKED_CAST")
    suspend fun withTimeoutOrNull(timeMillis: Long, block: Any): Any? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis, block as suspend CoroutineScope.() -> Any?)
}

typealias CoroutineLauncher = CoroutineLaunchers

object Delays {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** j = delay under its obfuscated name (ha4.j in the Kotlin files). */
    suspend fun j(timeMillis: Long) = delay(timeMillis)
}

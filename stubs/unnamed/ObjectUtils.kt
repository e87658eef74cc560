// Stands in for kotlin.jvm.internal.Intrinsics / kotlinx.coroutines.flow.MutableStateFlow(x) under the decompiled name.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ObjectUtils {
    /** Provider of a fresh state (GroupRepository's Dagger graph). */
    @JvmField
    val stateFactory: InstanceSource = InstanceSource { MutableStateFlow<Any?>(null) }

    fun <T> state(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun checkInitialized(name: String) {
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
    }
}

// Kotlin-side names of the kotlin / kotlinx.coroutines classes that the decompiled files use under other names.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias nd0 = kotlin.coroutines.Continuation<Any?>
typealias zv2 = ErrorResult
typealias ReadOnlyStateHolder<T> = StateFlow<T>
typealias StateStore<T> = MutableStateFlow<T>

/** StateStore.updateState(null, v) and set(v): MutableStateFlow.value = v. */
fun <T> MutableStateFlow<T>.updateState(unused: Any?, value: T) {
    this.value = value
}

fun <T> MutableStateFlow<T>.set(value: T) {
    this.value = value
}

/**
 * What a compiled suspend call does with the caller's continuation: runs [block] with it as completion and returns
 * its result or COROUTINE_SUSPENDED (the decompiled state machines call suspend members in this form).
 */
@Suppress("UNCHECKED_CAST")
fun <T> nd0.call(block: suspend () -> T): Any? = block.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<T>)

typealias PrefsStore = AppStateHolder
typealias AppStorage = AppStateHolder
typealias DeviceAuthClient = ApiClient
typealias ye0 = kotlinx.coroutines.CoroutineScope

// Kotlin-side names used by GroupRepository / EndpointLatencyProbe for kotlinx.coroutines classes and for ServerCatalog.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

typealias ld0 = CoroutineScope
typealias ServerApi = ServerCatalog

/** GroupRepository's `StateHolder` casts (imported under that name): a MutableStateFlow of any value. */
typealias AnyStateStore = MutableStateFlow<Any?>

/** StateHolder.getValue() / setValue(v): MutableStateFlow.value. */
fun <T> MutableStateFlow<T>.getValue(): T = value

fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}

// Stands in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl) under its obfuscated name: j(null, v) sets
// the value.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

typealias qf3 = MutableStateFlow<Any?>

fun <T> MutableStateFlow<T>.j(@Suppress("UNUSED_PARAMETER") unused: Any?, value: T) {
    this.value = value
}

// Stands in for kotlinx.coroutines.flow.asStateFlow() (the read-only view of a MutableStateFlow).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StateViews {
    fun <T> view(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()
}

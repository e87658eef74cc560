// Stands in for Compose's mutableStateOf (not served); hands on to kotlinx.coroutines MutableStateFlow.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableStateFlow<Object> mutableOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}

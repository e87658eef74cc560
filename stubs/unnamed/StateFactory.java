// Stands in for Compose's mutableStateOf (not served); hands on to kotlinx.coroutines MutableStateFlow. mutableState = mutableStateOf (u84.w), rememberUpdated = rememberUpdatedState.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFactory {
    private StateFactory() {
    }

    public static MutableStateFlow<Object> mutableOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static j72 mutableState(Object value) {
        return u84.w(value);
    }

    /** rememberUpdatedState: one state per call site, set to the latest value on each composition. */
    public static j72 rememberUpdated(Object value, y71 composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ia0.a) {
            remembered = u84.w(value);
            composer.updateRememberedValue(remembered);
        }
        j72 state = (j72) remembered;
        state.setValue(value);
        return state;
    }
}

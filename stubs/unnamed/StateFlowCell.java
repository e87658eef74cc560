// Stands in for kotlinx.coroutines MutableStateFlow (StateFlowImpl) as the Java callers see it: i(v) and j(expected, v) set the value; hands on to a real MutableStateFlow.
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateFlowCell<T> implements MutableStateFlow {
    private final MutableStateFlow<T> flow;

    public StateFlowCell(T value) {
        flow = StateFlowKt.MutableStateFlow(value);
    }

    public void i(T value) {
        flow.setValue(value);
    }

    // The first argument is ignored, so unlike compareAndSet this sets the value whatever the
    // current value is.
    public void j(Object unused, T value) {
        flow.setValue(value);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        flow.setValue((T) value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet((T) expect, (T) update);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return flow.emit((T) value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return flow.tryEmit((T) value);
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}

package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The measured latency (ms) of each location by id (latencies), as the location picker shows it and sorts by it. A
 * location that could not be measured has no entry.
 */
public final class LatencyTracker {
    public final MutableStateFlow<Map<String, Integer>> latencies = StateFlowKt.MutableStateFlow(Collections.emptyMap());

    /**
     * Probes the locations one after the other on the IO dispatcher (EndpointLatencyProbe) and publishes each result
     * as it comes; stops when the calling coroutine is cancelled. Without a probe (not wired yet) nothing is measured.
     */
    @SuppressWarnings("unchecked")
    public Object measure(List<?> locations, Continuation<? super Unit> continuation) {
        EndpointLatencyProbe probe = AppServices.endpointProbe;
        if (probe == null) {
            return Unit.INSTANCE;
        }
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, next) -> {
            for (Object item : locations) {
                if (!JobKt.isActive(((Continuation<?>) next).getContext())) {
                    break;
                }
                LocationInfo location = (LocationInfo) item;
                Integer millis;
                try {
                    millis = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (blockScope, blockNext) -> probe.probe(location, (Continuation<? super Integer>) blockNext));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
                Map<String, Integer> updated = new LinkedHashMap<>(latencies.getValue());
                if (millis != null) {
                    updated.put(location.id, millis);
                } else {
                    updated.remove(location.id);
                }
                latencies.setValue(updated);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}

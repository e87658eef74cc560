package unnamed;

import java.util.Map;

/**
 * The R8-merged Function1 lambda class of the location picker; kind 9 is the first sort key when sorting by ping: the
 * location's measured latency, unmeasured locations last.
 */
public final class Affinity implements r61 {
    private final nf3 latencies;
    private final byte kind;

    public Affinity(nf3 latencies, byte kind) {
        this.latencies = latencies;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 9) {
            throw new IllegalStateException("Affinity kind " + kind);
        }
        LocationInfo location = (LocationInfo) ((IndexedEntry) value).value;
        Integer millis = (Integer) ((Map) latencies.getValue()).get(location.id);
        return millis != null ? millis : Integer.MAX_VALUE;
    }
}

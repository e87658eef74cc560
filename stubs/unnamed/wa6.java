// Stands in for the Google Mobile Ads adapter latency tracker: statuses per config (d) and its reporters (b, c, f).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class wa6 {
    public boolean e;
    public boolean g;
    public final Map<Object, Object> d = new HashMap<>();
    public Reporter b;
    public EventSink c;
    public Listener f;

    public interface Reporter {
        void F(mi6 request, ki6 config, int status, j96 error, long elapsedMs);
    }

    public interface EventSink {
        void a(Object event, String key);
    }

    public interface Listener {
        void c(ki6 config, long elapsedMs, xz1.ErrorInfo error, boolean success);
    }
}

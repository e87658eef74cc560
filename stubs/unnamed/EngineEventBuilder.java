// Stands in for the Google Mobile Ads engine event builder: build() gives the event's fields.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EngineEventBuilder {
    private boolean success;

    public EngineEventBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public Map<String, Object> build() {
        return Collections.singletonMap("success", success);
    }
}

// Stands in for Firebase Crashlytics' analytics event receiver (AnalyticsEventReceiver.onEvent).
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventSink {
    void onEvent(String name, Bundle params);
}

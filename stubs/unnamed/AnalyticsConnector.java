// Stands in for Firebase's AnalyticsConnector (logs an event bundle to Analytics; as Crashlytics and as Messaging use it).
package unnamed;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(Bundle params);

    void logEvent(String origin, String name, Bundle params);
}

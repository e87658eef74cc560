// Stands in for Firebase Crashlytics' analytics connector (logs an event bundle to Analytics).
package unnamed;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(Bundle params);
}

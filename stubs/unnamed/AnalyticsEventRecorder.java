// Stands in for Firebase Crashlytics' AnalyticsEventLogger (logs the _ae app-exception event).
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventRecorder {
    void logAppException(Bundle params);
}

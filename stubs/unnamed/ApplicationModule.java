// Stands in for the Dagger module that holds the Application.
package unnamed;

import android.app.Application;

public final class ApplicationModule {
    public Application application;
}

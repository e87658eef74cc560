// Stands in for the third-party SDK start-up GreenNetApp runs (init with the application, then start); not
// identifiable from its callers, so it only keeps the order: start needs init.
package unnamed;

import android.app.Application;

public final class Bootstrap {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void start() {
        if (application == null) throw new IllegalStateException("Bootstrap.init not called");
    }
}

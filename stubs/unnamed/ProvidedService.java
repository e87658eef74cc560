// Stands in for the Firebase Sessions component a Dagger provider builds from the application, its config, state and dispatcher.
package unnamed;

import android.app.Application;

public final class ProvidedService {
    public final Application application;
    public final ProviderConfig config;
    public final ProviderState state;
    public final Dispatcher dispatcher;

    public ProvidedService(Application application, ProviderConfig config, ProviderState state, Dispatcher dispatcher, byte kind) {
        this.application = application;
        this.config = config;
        this.state = state;
        this.dispatcher = dispatcher;
    }
}

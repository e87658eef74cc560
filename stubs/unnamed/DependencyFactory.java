// Stands in for the Dagger/Firebase factory interface AppStateHolder implements (createProvider), with the AppSet client's fetchValueAsync.
package unnamed;

public interface DependencyFactory {
    ProvidedService createProvider();

    TaskHandle fetchValueAsync();
}

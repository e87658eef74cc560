// Stands in for the Dagger module GroupRepository's merged graph is built with.
package unnamed;

public final class ServiceModule {
}

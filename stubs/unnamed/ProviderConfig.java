// Stands in for the configuration a Firebase Sessions Dagger provider supplies (used only as a type).
package unnamed;

public final class ProviderConfig {
}

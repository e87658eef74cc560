// Stands in for the state object a Firebase Sessions Dagger provider supplies (used only as a type).
package unnamed;

public final class ProviderState {
}

// Stands in for the Compose state object a lazy layout keeps (used only as a type).
package unnamed;

public final class StateSnapshot {
}

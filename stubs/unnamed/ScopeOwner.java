// Stands in for the receiver type of CoroutineSteps id 2 (a library type; the step's body never reads it).
package unnamed;

public interface ScopeOwner {
}

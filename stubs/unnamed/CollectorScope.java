// Stands in for the receiver type of CoroutineSteps id 4 (a library type; the step's body never reads it).
package unnamed;

public interface CollectorScope {
}

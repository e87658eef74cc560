// Stands in for a snapshot read observer (tn0): told of each state object read while it observes.
package unnamed;

public interface tn0 extends r61 {
}

// Stands in for the Function1 a snapshot observer calls with the scope whose reads changed.
package unnamed;

public interface ChangeCallback extends r61 {
}

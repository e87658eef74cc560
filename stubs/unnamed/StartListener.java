// Stands in for a task's Start listener (GroupRepository's merged listener sets).
package unnamed;

public interface StartListener {
}

// Stands in for a task's Failure listener (GroupRepository's merged listener sets).
package unnamed;

public interface FailureListener {
}

// Stands in for a task's Progress listener (GroupRepository's merged listener sets).
package unnamed;

public interface ProgressListener {
}

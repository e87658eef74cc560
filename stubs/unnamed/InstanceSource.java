// Stands in for javax.inject.Provider (get() yields the value) in GroupRepository's merged Dagger graph.
package unnamed;

public interface InstanceSource {
    Object get();
}

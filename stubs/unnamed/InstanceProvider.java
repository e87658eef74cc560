// Stands in for dagger.internal.Provider (provide() yields the instance).
package unnamed;

public interface InstanceProvider {
    Object provide();
}

// Stands in for a Compose snapshot state object with a version reference.
package unnamed;

public final class VersionedState {
    public Object version;
}

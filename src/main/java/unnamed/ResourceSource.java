/*
 * Supplies a Resource on demand, or fails with ResourceException.
 */
package unnamed;

public interface ResourceSource {
	Resource obtainResource() throws ResourceException;
}

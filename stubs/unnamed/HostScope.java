// Stands in for the receiver scope of a navigation host's content (its library class is not known).
package unnamed;

public interface HostScope {
}

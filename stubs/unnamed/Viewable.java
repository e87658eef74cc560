// Stands in for the interface R8 gave the merged ApplicationUtils (its members: reset, requireValue, shouldIntercept).
package unnamed;

public interface Viewable {
}

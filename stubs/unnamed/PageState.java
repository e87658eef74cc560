// Stands in for Compose's lazy-layout measure scope (measures the item at an index against the viewport).
package unnamed;

public interface PageState {
    Object measure(int index, long viewportSize, boolean isLookingAhead, PageCallback callback);
}

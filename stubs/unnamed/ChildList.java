// Stands in for LayoutNode's children list (a view of its MutableVector, vector).
package unnamed;

public final class ChildList {
    public final NodeVector vector = new NodeVector(new Object[16]);

    public boolean isEmpty() {
        return vector.size == 0;
    }
}

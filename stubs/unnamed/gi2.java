// Stands in for androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo (gi2).
package unnamed;

public final class gi2 {
    public final float dx;

    public gi2(float dx) {
        this.dx = dx;
    }
}

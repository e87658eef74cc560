// Stands in for androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo (ii2).
package unnamed;

public final class ii2 {
    public final float dx;
    public final float dy;

    public ii2(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}

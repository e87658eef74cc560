// Stands in for androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo.
package unnamed;

/**
 * Compares by identity, unlike Compose's PathNode data class, which compares dx and dy.
 */
public final class LineRel {
    public final float dx;
    public final float dy;

    public LineRel(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}

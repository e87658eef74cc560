// Stands in for androidx.compose.ui.graphics.vector.PathNode.LineTo.
package unnamed;

/**
 * Compares by identity, unlike Compose's PathNode data class, which compares x and y.
 */
public final class LineTo {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

// Stands in for androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo.
package unnamed;

/**
 * Unlike Compose's PathNode data class, instances here compare by identity.
 */
public final class VerticalLineRel {
    public final float dy;

    public VerticalLineRel(float dy) {
        this.dy = dy;
    }
}

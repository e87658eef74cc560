// Stands in for androidx.compose.ui.graphics.vector.PathNode.HorizontalTo (yh2).
package unnamed;

public final class yh2 {
    public final float x;

    public yh2(float x) {
        this.x = x;
    }
}

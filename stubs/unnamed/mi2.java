// Stands in for androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo (mi2).
package unnamed;

public final class mi2 {
    public final float dy;

    public mi2(float dy) {
        this.dy = dy;
    }
}

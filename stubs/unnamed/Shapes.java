// Stands in for androidx.compose.foundation.shape.CircleShape (ry2.a) under the name Shapes.round.
package unnamed;

public final class Shapes {
    public static final CornerShape round = ry2.a;

    private Shapes() {
    }
}

// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt: a = CircleShape, a(dp) = RoundedCornerShape(dp).
package unnamed;

public final class ry2 {
    public static final qy2 a = new qy2(50.0F, true);

    private ry2() {
    }

    public static qy2 a(float corner) {
        return new qy2(corner, false);
    }
}

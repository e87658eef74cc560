// Stands in for androidx.compose.foundation.shape.RoundedCornerShape(dp) under the decompiled name (ry2.a).
package unnamed;

public final class CornerShapes {
    private CornerShapes() {
    }

    public static qy2 rounded(float corner) {
        return ry2.a(corner);
    }

    /** The default (circle) shape: ry2.a. */
    public static final wc1 DEFAULT = ry2.a;
}

// Stands in for androidx.compose.ui.graphics.Matrix's reset and translate over a row-major 4x4 float array.
package unnamed;

public final class MatrixOps {
    private MatrixOps() {
    }

    public static void reset(float[] m) {
        for (int i = 0; i < 16; i++) {
            m[i] = i % 5 == 0 ? 1.0F : 0.0F;
        }
    }

    public static void translate(float[] m, float x, float y) {
        float tx = m[0] * x + m[4] * y + m[12];
        float ty = m[1] * x + m[5] * y + m[13];
        float tz = m[2] * x + m[6] * y + m[14];
        float tw = m[3] * x + m[7] * y + m[15];
        m[12] = tx;
        m[13] = ty;
        m[14] = tz;
        m[15] = tw;
    }
}

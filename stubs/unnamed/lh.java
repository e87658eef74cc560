// Stands in for androidx.compose.animation.core.AnimationVector1D (lh): a = its value, b = size (1), e = set.
package unnamed;

public final class lh {
    public float a;

    public lh(float value) {
        this.a = value;
    }

    public int b() {
        return 1;
    }

    public void e(int index, float value) {
        if (index == 0) {
            a = value;
        }
    }
}

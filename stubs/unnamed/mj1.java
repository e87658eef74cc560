// Stands in for androidx.compose.ui.unit.IntRect (mj1): a left, b top, c right, d bottom.
package unnamed;

public final class mj1 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public mj1(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

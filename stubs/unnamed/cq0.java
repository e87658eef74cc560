// Stands in for androidx.compose.ui.unit.Dp as a boxed value (t = the value in dp).
package unnamed;

public final class cq0 {
    public final float t;

    public cq0(float t) {
        this.t = t;
    }
}

// Stands in for the Google Mobile Ads internal failure with an error code (t) and the error it wraps (u).
package unnamed;

public final class j96 extends s66 {
    public final int t;
    public final xz1.ErrorInfo u;

    public j96(int t, xz1.ErrorInfo u) {
        super("Ad error code " + t);
        this.t = t;
        this.u = u;
    }
}

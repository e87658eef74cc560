// Stands in for androidx.compose.foundation.layout.Arrangement under the name Arrangements; hands on to ge4 (top = Top,
// start = Start).
package unnamed;

public final class Arrangements {
    public static final ColumnArrangement top = ge4.u;
    public static final po start = ge4.t;

    private Arrangements() {
    }
}

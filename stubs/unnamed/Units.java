// Stands in for androidx.compose.ui.unit's Int.sp under the name Units.toSp; hands on to t18.x.
package unnamed;

public final class Units {
    private Units() {
    }

    public static long toSp(int value) {
        return t18.x(value);
    }
}

// Stands in for androidx.compose.foundation.layout.Arrangement under the name JobUtils; hands on to ge4.
package unnamed;

public final class JobUtils {
    public static final po START = ge4.t;
    public static final qo CENTER = ge4.v;

    private JobUtils() {
    }
}

// Stands in for kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL: the marker boxed in place of null; merged under
// the same name: androidx.compose.ui.res.stringResource (hands on to j88.B).
package unnamed;

public final class StringResources {
    public static final SentinelState NULL_MARKER = new SentinelState("NULL", (byte) 3);

    private StringResources() {
    }

    public static String stringResource(int id, y71 composer) {
        return j88.B(id, composer);
    }
}

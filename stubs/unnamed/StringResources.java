// Stands in for kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL: the marker boxed in place of null.
package unnamed;

public final class StringResources {
    public static final SentinelState NULL_MARKER = new SentinelState("NULL", (byte) 3);

    private StringResources() {
    }
}

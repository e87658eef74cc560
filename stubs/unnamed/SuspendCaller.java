// Stands in for the backing field of androidx.compose.material.icons.filled.PersonKt (Icons.Filled.Person), which R8
// merged into the class the files call SuspendCaller: M = the built icon, null until first use.
package unnamed;

public final class SuspendCaller {
    public static nf1 M;

    private SuspendCaller() {
    }
}

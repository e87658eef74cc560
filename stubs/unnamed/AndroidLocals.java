// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals under the decompiled name: context =
// LocalContext (the same local as ib.b).
package unnamed;

public final class AndroidLocals {
    public static final ps0 context = ib.b;

    private AndroidLocals() {
    }
}

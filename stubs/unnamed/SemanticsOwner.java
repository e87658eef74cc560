// Stands in for androidx.compose.ui.semantics.SemanticsOwner: holds the root of the semantics tree (a).
package unnamed;

public final class SemanticsOwner {
    public final h53 a;

    public SemanticsOwner(h53 root) {
        this.a = root;
    }
}

// Stands in for androidx.compose.ui.semantics.SemanticsActions: b = the click action's key.
package unnamed;

public final class b53 {
    public static final SemanticsActionKey b = new SemanticsActionKey("OnClick");

    private b53() {
    }
}

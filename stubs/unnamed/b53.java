// Stands in for androidx.compose.ui.semantics.SemanticsActions: b = the click action's key, a = GetTextLayoutResult's.
package unnamed;

public final class b53 {
    public static final SemanticsActionKey b = new SemanticsActionKey("OnClick");
    public static final SemanticsActionKey a = new SemanticsActionKey("GetTextLayoutResult");

    private b53() {
    }
}

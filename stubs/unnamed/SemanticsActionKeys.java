// Stands in for androidx.compose.ui.semantics.SemanticsActions as the autofill code reads them (onClick is b53.b).
package unnamed;

public final class SemanticsActionKeys {
    public static final SemanticsActionKey onClick = b53.b;
    public static final SemanticsActionKey onLongClick = new SemanticsActionKey("OnLongClick");
    public static final SemanticsActionKey requestFocus = new SemanticsActionKey("RequestFocus");
    public static final SemanticsActionKey setText = new SemanticsActionKey("SetText");

    private SemanticsActionKeys() {
    }
}

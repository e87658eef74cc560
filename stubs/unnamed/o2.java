// Stands in for androidx.compose.ui.semantics.AccessibilityAction (o2): a = label, b = action.
package unnamed;

public final class o2 {
    public final String a;
    public final Object b;

    public o2(String a, Object b) {
        this.a = a;
        this.b = b;
    }
}

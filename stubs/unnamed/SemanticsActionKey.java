// Stands in for androidx.compose.ui.semantics.SemanticsPropertyKey (the keys of l53 and b53).
package unnamed;

public final class SemanticsActionKey {
    public final String name;

    public SemanticsActionKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}

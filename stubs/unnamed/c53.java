// Stands in for androidx.compose.ui.semantics.SemanticsConfiguration: its properties (t).
package unnamed;

public final class c53 {
    public final SemanticsPropertyMap t = new SemanticsPropertyMap();
}

// Stands in for androidx.compose.ui.platform.ViewRootForTest: the owner of a composition's semantics (not served).
package unnamed;

public interface AccessibilityOwner {
    SemanticsOwner getSemanticsOwner();
}

// Stands in for androidx.compose.ui.platform.AndroidComposeView, the View that hosts a composition (not served).
package unnamed;

public interface SemanticsOwnerView extends AccessibilityOwner {
}

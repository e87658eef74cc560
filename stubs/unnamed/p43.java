// Stands in for androidx.compose.foundation.text.selection.SelectionManager (p43), which the context menu area of
// UiUtils.showPrimaryItem is for.
package unnamed;

public class p43 {
}

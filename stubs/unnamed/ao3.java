// Stands in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (ao3), which the context menu area
// of UiUtils.showSecondaryItem is for.
package unnamed;

public class ao3 {
}

// Stands in for androidx.compose.foundation.text.selection.SelectionManager (p43), which the context menu area of
// UiUtils.showPrimaryItem is for.
package unnamed;

public class p43 {

    /** t = the selection registrar, N = the text classification service (null when none), w = onSelectionChange,
     * K = the pending selection change. */
    public SelectionRegistrar t;
    public Object N;
    public r61 w;
    public Object K;
}

// Stands in for androidx.compose.ui.viewinterop.AndroidViewHolder (uf): the holder of a view embedded in the
// composition.
package unnamed;

public class uf {
}

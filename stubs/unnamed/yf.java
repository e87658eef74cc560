// Stands in for androidx.compose.ui.viewinterop.AndroidViewsHandler (yf): the holders (uf) of the views embedded in
// the composition, by their layout node.
package unnamed;

import java.util.HashMap;

public class yf {
    public final HashMap<Object, Object> layoutNodeToHolder = new HashMap<>();
}

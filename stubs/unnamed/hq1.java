// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList (hq1): the items pinned now.
package unnamed;

import java.util.ArrayList;

public final class hq1 {
    public final ArrayList<gq1> items = new ArrayList<>();
}

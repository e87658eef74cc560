// Stands in for Compose's lazy-layout / pager layout info: the item lists around the viewport and its measures.
package unnamed;

import java.util.List;

public final class LayoutInfo {
    public List leadingItems;
    public List visibleItems;
    public List trailingItems;
    public int extraItemCount;
    public LayoutOrientation orientation;
    public int itemSize;
    public int itemSpacing;
    public int viewportStartOffset;
    public int viewportEndOffset;
    public long viewportSize;
    public int pageSize;
}

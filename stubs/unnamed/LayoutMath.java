// Stands in for Compose's pager size helper: the main-axis size of all laid-out items with their spacing.
package unnamed;

public final class LayoutMath {
    private LayoutMath() {
    }

    public static int totalSize(LayoutInfo info) {
        int count = info.leadingItems.size() + info.visibleItems.size() + info.trailingItems.size();
        return count * (info.itemSize + info.itemSpacing);
    }
}

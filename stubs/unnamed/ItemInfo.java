// Stands in for Compose's LazyLayoutMeasuredItem / PageInfo: an item's index, key and main-axis offset.
package unnamed;

public final class ItemInfo {
    public int index;
    public Object key;
    public int offset;
}

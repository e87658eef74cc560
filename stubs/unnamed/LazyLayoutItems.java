// Stands in for the Compose LazyLayoutItemProvider interface: item count, key and index lookups.
package unnamed;

public interface LazyLayoutItems {
    int getCount();

    Object getItemData(int index);

    int getItemOffset(int index);

    int getIndexOffset(int index);

    int getTotalCount();

    Object getDefaultValue();
}

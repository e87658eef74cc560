// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider: composes the item at index.
package unnamed;

public interface ThemeParams {
    void Item(int index, Object key, y71 composer, int changed);
}

// Stands in for androidx.compose.runtime.saveable.SaveableStateHolder: content keyed for state saving.
package unnamed;

public interface ContentHolder {
    void render(Object key, g90 content, y71 composer, int changed);
}

// Stands in for androidx.compose.runtime.PersistentCompositionLocalMap (cj2) under the name LocalsMap.
package unnamed;

public interface LocalsMap {
}

// Stands in for androidx.compose.foundation.layout.BoxScope, the scope of a Box's content.
package unnamed;

public interface BoxContentScope {
}

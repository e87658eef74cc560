// Stands in for the content scope (ColumnScope / AnimatedVisibilityScope) a composable body is called in.
package unnamed;

public interface ColumnContentScope {
    ColumnContentScope INSTANCE = new ColumnContentScope() {
    };
}

// Stands in for the receiver scope a composable content lambda gets (BoxScope, j00) under the name ContentScope.
package unnamed;

public interface ContentScope {
}

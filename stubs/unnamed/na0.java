// Stands in for androidx.compose.runtime.CompositionContext (na0), as a reference a composition group holds.
package unnamed;

public abstract class na0 {
}

// Stands in for androidx.compose.runtime.State (nf3) under the name StateValue.
package unnamed;

public interface StateValue extends nf3 {
}

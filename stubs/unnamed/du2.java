// Stands in for androidx.compose.runtime.RememberObserver as the slot table holds it (du2).
package unnamed;

public interface du2 {
}

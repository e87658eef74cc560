// Stands in for androidx.compose.runtime.State (nf3).
package unnamed;

public interface nf3 {
    Object getValue();
}

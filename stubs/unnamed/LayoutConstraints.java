// Stands in for androidx.compose.ui.unit.Constraints (a value class over a packed long; see ConstraintsFactory).
package unnamed;

public final class LayoutConstraints {
    public final long value;

    public LayoutConstraints(long value) {
        this.value = value;
    }
}

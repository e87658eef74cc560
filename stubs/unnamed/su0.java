// Stands in for kotlinx.coroutines.Empty (su0): the state of a job with no handlers, active or not.
package unnamed;

public final class su0 {
    public final boolean isActive;

    public su0(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}

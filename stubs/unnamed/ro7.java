// Stands in for the type of androidx.compose.runtime.Composer.Empty (ro7): the marker of a slot never written.
package unnamed;

public final class ro7 {
    @Override
    public String toString() {
        return "Empty";
    }
}

// Stands in for androidx.compose.animation.ExitTransition (ox0): the names of its parts. Nothing animates.
package unnamed;

import java.util.List;

public final class ox0 {
    public final List<String> parts;

    public ox0(List<String> parts) {
        this.parts = parts;
    }

    @Override
    public String toString() {
        return String.join(" + ", parts);
    }
}

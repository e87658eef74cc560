// Stands in for androidx.compose.animation.ExitTransition (ox0): the names of its parts; a = plus. Nothing animates.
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

    public ox0 a(ox0 other) {
        java.util.ArrayList<String> all = new java.util.ArrayList<>(parts);
        all.addAll(other.parts);
        return new ox0(all);
    }
}

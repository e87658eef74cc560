// Stands in for androidx.compose.animation.EnterTransition (fw0): the names of its parts; a = plus. Nothing animates.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class fw0 {
    public final List<String> parts;

    public fw0(List<String> parts) {
        this.parts = parts;
    }

    public fw0 a(fw0 other) {
        ArrayList<String> all = new ArrayList<>(parts);
        all.addAll(other.parts);
        return new fw0(all);
    }

    @Override
    public String toString() {
        return String.join(" + ", parts);
    }
}

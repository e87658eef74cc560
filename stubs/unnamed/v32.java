// Stands in for androidx.compose.ui.Modifier (v32): d = then (also under its readable name); any class implementing it
// is one element.
package unnamed;

import java.util.Collections;
import java.util.List;

public interface v32 {
    default v32 d(v32 other) {
        return other == s32.a ? this : new CombinedModifier(this, other);
    }

    default v32 then(v32 other) {
        return d(other);
    }

    /** The elements of this modifier, outermost first. */
    default List<v32> elements() {
        return Collections.singletonList(this);
    }
}

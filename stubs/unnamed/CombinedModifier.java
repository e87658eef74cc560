// Stands in for androidx.compose.ui.CombinedModifier: outer then inner.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses identity equality; Compose's compares outer and inner.
 */
public final class CombinedModifier implements v32 {
    private final v32 outer;
    private final v32 inner;

    public CombinedModifier(v32 outer, v32 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public List<v32> elements() {
        ArrayList<v32> all = new ArrayList<>(outer.elements());
        all.addAll(inner.elements());
        return all;
    }
}

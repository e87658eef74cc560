// Stands in for androidx.compose.ui.Modifier.Companion (s32.a): the empty modifier.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class s32 implements v32, EmptyProvider {
    public static final s32 a = new s32();

    @Override
    public v32 d(v32 other) {
        return other;
    }

    @Override
    public List<v32> elements() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}

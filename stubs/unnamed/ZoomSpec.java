// Stands in for androidx.compose.animation.EnterExitTransitionKt.scaleIn (the last argument is the defaults mask);
// kept by name, nothing animates.
package unnamed;

import java.util.Collections;

public final class ZoomSpec {
    private ZoomSpec() {
    }

    public static fw0 scaleIn(Object animationSpec, float initialScale, int mask) {
        return new fw0(Collections.singletonList("scaleIn"));
    }
}

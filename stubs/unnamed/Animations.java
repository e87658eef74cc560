// Stands in for androidx.compose.material3.rememberModalBottomSheetState under the decompiled name Animations
// (anchors, confirmValueChange): one UiState per call site, kept across recompositions.
package unnamed;

import java.util.Set;

public final class Animations {
    private Animations() {
    }

    public static UiState rememberSheetState(Set anchors, r61 confirmValueChange, y71 composer, int changed, int defaults) {
        composer.X(-1261794383);
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new UiState(anchors, confirmValueChange);
            composer.g0(remembered);
        }
        composer.q(false);
        return (UiState) remembered;
    }
}

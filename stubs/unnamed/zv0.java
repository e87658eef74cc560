// Stands in for androidx.compose.animation.EnterExitTransitionKt (zv0): e = expandVertically, a = fadeIn, b = fadeOut
// (the last argument is the defaults mask), d / f = slideInVertically / slideOutVertically (offset function). Transitions
// are kept by name; visibility changes at once.
package unnamed;

import java.util.Collections;

public final class zv0 {
    private zv0() {
    }

    public static fw0 e(int mask, r61 initialHeight) {
        return new fw0(Collections.singletonList("expandVertically"));
    }

    public static fw0 a(Object animationSpec, float initialAlpha, int mask) {
        return new fw0(Collections.singletonList("fadeIn"));
    }

    public static ox0 b(Object animationSpec, float targetAlpha, int mask) {
        return new ox0(Collections.singletonList("fadeOut"));
    }

    public static fw0 d(r61 initialOffsetY) {
        return new fw0(Collections.singletonList("slideInVertically"));
    }

    public static ox0 f(r61 targetOffsetY) {
        return new ox0(Collections.singletonList("slideOutVertically"));
    }
}
